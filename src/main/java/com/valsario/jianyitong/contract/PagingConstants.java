/*
 * Shared load-state codes from 0 to 3. Presenters that extend this interface inherit them.
 */
package com.valsario.jianyitong.contract;

public interface PagingConstants {
    int STATE_IDLE = 0;
    int STATE_LOADING = 1;
    int STATE_DONE = 2;
    int STATE_ERROR = 3;
}
