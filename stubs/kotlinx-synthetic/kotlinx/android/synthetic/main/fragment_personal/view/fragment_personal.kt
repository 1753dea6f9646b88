// Stands for the accessors that the Kotlin Android Extensions plugin (a Gradle plugin Maven lacks)
// generates for layout fragment_personal: one property per view id, found with findViewById.
package kotlinx.android.synthetic.main.fragment_personal.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsario.jianyitong.R

val View.ValidDate: TextView get() = findViewById(R.id.ValidDate)
val View.birthday: TextView get() = findViewById(R.id.birthday)
val View.domicilePlace: TextView get() = findViewById(R.id.domicilePlace)
val View.email: TextView get() = findViewById(R.id.email)
val View.identityAddress: TextView get() = findViewById(R.id.identityAddress)
val View.identityCard: TextView get() = findViewById(R.id.identityCard)
val View.identityName: TextView get() = findViewById(R.id.identityName)
val View.licenceIssuingAuthority: TextView get() = findViewById(R.id.licenceIssuingAuthority)
val View.maritalStatus: TextView get() = findViewById(R.id.maritalStatus)
val View.picUrl: ImageView get() = findViewById(R.id.picUrl)
val View.politicsStatus: TextView get() = findViewById(R.id.politicsStatus)
val View.postalCode: TextView get() = findViewById(R.id.postalCode)
val View.sex: TextView get() = findViewById(R.id.sex)
val View.userAddress: TextView get() = findViewById(R.id.userAddress)
val View.userEducationRecyclerView: RecyclerView get() = findViewById(R.id.userEducationRecyclerView)
val View.userFamilyMemberRecyclerView: RecyclerView get() = findViewById(R.id.userFamilyMemberRecyclerView)
val View.userMobile: TextView get() = findViewById(R.id.userMobile)
