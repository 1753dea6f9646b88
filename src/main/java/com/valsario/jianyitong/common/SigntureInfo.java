/*
 * Stores certificate ids for the signing SDK per user, in a SharedPreferences file named after
 * this class, as a process-wide singleton. getInstance returns null until initContext has been
 * called with the MainApplication. Entries are keyed by the current user from ShareData. clearCert
 * removes that user's certificates from the SDK and then wipes the whole file.
 */
package com.valsario.jianyitong.common;

import android.content.Context;
import android.content.SharedPreferences;

import cn.org.bjca.signet.sdk.SignetSDKInstance;

import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.util.ShareData;

import java.io.Serializable;

public class SigntureInfo implements Serializable {

   private Context mContext;
   private static SigntureInfo mSigntureInfo;
   private SharedPreferences mSharedPreferences;

   private SigntureInfo(Context context) {
      mContext = context;
      mSharedPreferences = context.getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
   }

   public static SigntureInfo getInstance() {
      return mSigntureInfo;
   }

   public static void initContext(Context context) {
      // Only the first call made with the application object creates the instance; later calls, or
      // other contexts, do nothing.
      if (null == mSigntureInfo && context instanceof MainApplication) {
         mSigntureInfo = new SigntureInfo(context);
      }
   }

   public void saveEnterpriseMsspId(String MsspId) {
      String mobile = ShareData.getUser().getMobile();
      long companyId = ShareData.getUser().getCompanyId();
      SharedPreferences.Editor editor = mSharedPreferences.edit();
      // Key combines company id and mobile, e.g. company 7 and mobile "555" give "Ent_7_555", so
      // one phone keeps a separate id per company.
      editor.putString("Ent_" + companyId + "_" + mobile, MsspId);
      editor.commit();
   }

   public String getEnterpriseMsspId() {
      String mobile = ShareData.getUser().getMobile();
      long companyId = ShareData.getUser().getCompanyId();
      if (null == mobile || mobile.length() == 0) {
         return null;
      }
      // Returns "" when nothing is stored, and null only when the mobile is missing or empty.
      return mSharedPreferences.getString("Ent_" + companyId + "_" + mobile, "");
   }

   //保存个人信息的相关操作
   public void savePersonalMsspId(String msspId) {
      String mobile = ShareData.getUser().getMobile();
      SharedPreferences.Editor editor = mSharedPreferences.edit();
      // No separator: mobile "555" gives key "Per555".
      editor.putString("Per" + mobile, msspId);
      editor.commit();
   }

   public String getPersonalMsspId() {
      String mobile = ShareData.getUser().getMobile();
      if (null == mobile || mobile.length() == 0) {
         return null;
      }
      return mSharedPreferences.getString("Per" + mobile, "");
   }

   public void clearCert() {
      SignetSDKInstance signetSdkInstance = MainApplication.getInstance().getSignetSdkInstance();
      if (null != ShareData.getUser()) {
         String personalMsspId = getPersonalMsspId();
         LogUtil.errorTagged("clearpersonalMsspId", "" + personalMsspId);
         // Skips ids that are null, empty or whitespace, which covers the "" returned for users
         // with no stored id.
         if (null != personalMsspId && !personalMsspId.trim().isEmpty())
            signetSdkInstance.clearCert(MainApplication.getInstance(), personalMsspId);

         String enterpriseMsspId = getEnterpriseMsspId();
         LogUtil.errorTagged("clearEnterpriseMsspId", "" + enterpriseMsspId);
         if (null != enterpriseMsspId && !enterpriseMsspId.trim().isEmpty())
            signetSdkInstance.clearCert(MainApplication.getInstance(), enterpriseMsspId);

         SharedPreferences.Editor editor = mSharedPreferences.edit();
         // Removes every entry in the file, including ids saved under other users or companies,
         // and commits synchronously.
         editor.clear();
         editor.commit();
      }
   }
}
