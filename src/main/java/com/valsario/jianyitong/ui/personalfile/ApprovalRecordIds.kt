package com.valsario.jianyitong.ui.personalfile

import android.os.Bundle

/**
 * The ids that the entry, regularization and dimission approval pages (InformationFragment,
 * ReInformationFragment, DiInformationFragment) get from their host. Each page keeps them in its
 * saved state, so a page that the system re-creates through its no-argument constructor gets them
 * back in onCreate.
 */
interface ApprovalRecordIds {
    var userId: Int
    var state: Int
    var entryjobId: Int?
    var receive: Int?

    fun saveIds(outState: Bundle) {
        outState.putInt("userId", userId)
        outState.putInt("state", state)
        outState.putSerializable("entryjobId", entryjobId)
        outState.putSerializable("receive", receive)
    }

    /** Leaves the ids as they are on a first start, when there is no saved state. */
    fun restoreIds(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt("userId", userId)
            state = savedInstanceState.getInt("state", state)
            entryjobId = savedInstanceState.getSerializable("entryjobId") as Int?
            receive = savedInstanceState.getSerializable("receive") as Int?
        }
    }
}
