/*
 * Keeps one process-wide updater that fetches hot-patch metadata from a server, persists it,
 * downloads the patch file and hands it to Robust's PatchExecutor. updatePatch is the entry point:
 * throttled and gated on storage permissions, it may recheck cached metadata and then, on a new
 * thread, request fresh metadata. Each response replaces the static patchInfo, is saved, and goes
 * to checkPatchIfExist, which runs a patch file already on disk or downloads it first and then
 * runs it. Every method first asks PatchProxy whether a loaded patch replaces it and, if so,
 * dispatches there instead of running its own body.
 */
package com.valsario.jianyitong.patch;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustApkHashUtils;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.api.config.AppConfig;
import com.valsario.jianyitong.model.robust.ApkPathModel;
import com.valsario.jianyitong.model.robust.RoBustPatchInfo;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.network.FileDownloader;
import com.valsario.jianyitong.network.ModelResponseTransformer;
import com.valsario.jianyitong.network.RequestWrapper;
import com.valsario.jianyitong.network.ResponseSupplier;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.CommonUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;

import okhttp3.Response;

public class PatchUpdater {
  /**
   * Shared by every method and the anonymous observers. getInstance restores it from saved JSON,
   * and each server response overwrites it, including with null.
   */
  public static RoBustPatchInfo patchInfo;
  /**
   * Read by each PatchProxy.isSupport call in this class. While it is null, isSupport returns
   * false and every method runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private static PatchUpdater instance;
  /**
   * Starts at 0, so the first updatePatch call always passes the ten-minute check:
   * currentTimeMillis() minus 0 is far above 600000.
   */
  private long lastUpdateTime;

  private PatchUpdater() {
  }

  /**
   * Static bridges that the anonymous observers and thread below call to reach the private
   * instance methods. Each bridge still checks PatchProxy first.
   */
  public static void callRequestPatchInfo(PatchUpdater updater) {
    if (PatchProxy.isSupport(new Object[]{updater}, (Object)null, changeQuickRedirect, true, 2767, new Class[]{PatchUpdater.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{updater}, (Object)null, changeQuickRedirect, true, 2767, new Class[]{PatchUpdater.class}, Void.TYPE);
    } else {
      updater.requestPatchInfo();
    }
  }

  public static void callSavePatchInfo(PatchUpdater updater, RoBustPatchInfo info) {
    if (PatchProxy.isSupport(new Object[]{updater, info}, (Object)null, changeQuickRedirect, true, 2768, new Class[]{PatchUpdater.class, RoBustPatchInfo.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{updater, info}, (Object)null, changeQuickRedirect, true, 2768, new Class[]{PatchUpdater.class, RoBustPatchInfo.class}, Void.TYPE);
    } else {
      updater.savePatchInfo(info);
    }
  }

  public static void callCheckPatchIfExist(PatchUpdater updater) {
    if (PatchProxy.isSupport(new Object[]{updater}, (Object)null, changeQuickRedirect, true, 2769, new Class[]{PatchUpdater.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{updater}, (Object)null, changeQuickRedirect, true, 2769, new Class[]{PatchUpdater.class}, Void.TYPE);
    } else {
      updater.checkPatchIfExist();
    }
  }

  public static void callExecutePatch(PatchUpdater updater) {
    if (PatchProxy.isSupport(new Object[]{updater}, (Object)null, changeQuickRedirect, true, 2770, new Class[]{PatchUpdater.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{updater}, (Object)null, changeQuickRedirect, true, 2770, new Class[]{PatchUpdater.class}, Void.TYPE);
    } else {
      updater.executePatch();
    }
  }

  private void downloadPatch() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2763, (Class[])null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2763, (Class[])null, Void.TYPE);
    } else {
      // A blank patch URL ends the method with nothing downloaded and nothing executed.
      if (CommonUtils.isNotBlank(patchInfo.getPatchUrl())) {
        RequestWrapper.wrap(new ResponseSupplier() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public Response onCreate() throws Exception {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2781, (Class[])null, Response.class)) {
              return (Response)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2781, (Class[])null, Response.class);
            } else {
              // Runs the GET synchronously inside the supplier and returns the raw OkHttp Response
              // for the chain to turn into a file.
              return OkGo.get(PatchUpdater.patchInfo.getPatchUrl()).execute();
            }
          }
        }).flatMap(new Function() {
          public static ChangeQuickRedirect changeQuickRedirect;

          public ObservableSource<File> toFile(Response response) throws Throwable {
            // Writes the response body into the download folder under the suffixed patch name.
            // checkPatchIfExist later looks for getPatchDownloadFullPath, so both must name the
            // same file for a finished download to be reused.
            return (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 2779, new Class[]{Response.class}, ObservableSource.class)) ? (ObservableSource)PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 2779, new Class[]{Response.class}, ObservableSource.class) : FileDownloader.downloadFile(response, PatchUpdater.patchInfo.getPatchDownloadFolder(), PatchUpdater.patchInfo.getPatchNameAddSuffix());
          }

          @Override
          public Object apply(Object value) throws Throwable {
            // The untyped Function interface delivers Object, so the value is cast back to the
            // Response emitted by the supplier.
            return (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 2780, new Class[]{Object.class}, Object.class)) ? PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 2780, new Class[]{Object.class}, Object.class) : this.toFile((Response)value);
          }
        }).subscribe(new SimpleObserver() {
          public static ChangeQuickRedirect changeQuickRedirect;

          public void onFileDownloaded(@NonNull File file) {
            if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 2777, new Class[]{File.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 2777, new Class[]{File.class}, Void.TYPE);
            } else {
              // The patch is executed only after a file has been emitted. Nothing here runs it
              // when the download fails.
              PatchUpdater.callExecutePatch(PatchUpdater.this);
            }

          }

          @Override
          public void onNext(@NonNull Object value) {
            if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 2778, new Class[]{Object.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 2778, new Class[]{Object.class}, Void.TYPE);
            } else {
              this.onFileDownloaded((File)value);
            }

          }
        });
      }

    }
  }

  private Context getContext() {
    // Uses the application context from MainApplication, so no Activity reference is kept by the
    // singleton.
    return (Context)(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2758, (Class[])null, Context.class) ? (Context)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2758, (Class[])null, Context.class) : MainApplication.getInstance().getApplicationContext());
  }

  public static synchronized PatchUpdater getInstance() {
    if (PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, 2757, (Class[])null, PatchUpdater.class)) {
      return (PatchUpdater)PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, 2757, (Class[])null, PatchUpdater.class);
    } else {
      if (instance == null) {
        instance = new PatchUpdater();
        // Logs the hash Robust reads from the running APK next to AppConfig.signingKey, the value
        // getTargetApkHash expects for non-test patches.
        Log.w("robustApkHash-helper", RobustApkHashUtils.readRobustApkHash(instance.getContext()) + " --");
        Log.w("robustApkHash-code", AppConfig.signingKey + " --");
      }

      // Restores metadata saved in an earlier run, so updatePatch can recheck a cached patch
      // before any network reply arrives.
      if (patchInfo == null) {
        patchInfo = instance.loadPatchInfo();
      }

      return instance;
    }
  }

  private RoBustPatchInfo loadPatchInfo() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2759, (Class[])null, RoBustPatchInfo.class)) {
      return (RoBustPatchInfo)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2759, (Class[])null, RoBustPatchInfo.class);
    } else {
      String savedJson = ShareData.getString(this.getContext(), "SavePatchInfo");
      // A blank or missing saved string yields null. This mirrors savePatchInfo, which stores an
      // empty string for null.
      return !CommonUtils.isNotBlank(savedJson) ? null : (new Gson()).fromJson(savedJson, RoBustPatchInfo.class);
    }
  }

  private String getTargetApkHash(Context context) {
    // For a test patch this returns the patch's own hash, so the comparison in checkPatchIfExist
    // reduces to the non-blank check. Otherwise the patch must name AppConfig.signingKey.
    return (String)(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 2766, new Class[]{Context.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 2766, new Class[]{Context.class}, String.class) : (patchInfo.isTest() ? patchInfo.getTargetApkHashCode() : AppConfig.signingKey));
  }

  private void executePatch() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2765, (Class[])null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2765, (Class[])null, Void.TYPE);
    } else {
      Context context = this.getContext();
      // PatchExecutor is a Thread, so start() loads the patch off the caller's thread and reports
      // through PatchResultCallback.
      PatchExecutor executor = new PatchExecutor(context, new RobustPatchManipulator(), new PatchResultCallback());
      executor.start();
    }
  }

  private void checkPatchIfExist() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2764, (Class[])null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2764, (Class[])null, Void.TYPE);
    } else {
      // Requires a non-null patchInfo. Both callers check it before calling.
      LogUtil.errorTagged("updatePatch", "patchIfExit");
      Context context = this.getContext();
      // A patch is considered only when it declares a target hash and that hash matches. For
      // example, a non-test patch with hash "abc" is skipped unless AppConfig.signingKey is also
      // "abc".
      if (CommonUtils.isNotBlank(patchInfo.getTargetApkHashCode()) && this.getTargetApkHash(context).equals(patchInfo.getTargetApkHashCode())) {
        // A file already on disk is executed directly and skips the download. A missing file is
        // downloaded first, and downloadPatch executes it when done.
        boolean exists = new File(patchInfo.getPatchDownloadFullPath()).exists();
        if (exists) {
          this.executePatch();
        } else {
          this.downloadPatch();
        }
      }

    }
  }

  private void requestPatchInfo() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2762, (Class[])null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2762, (Class[])null, Void.TYPE);
    } else {
      LogUtil.errorTagged("updatePatch", "requestPatchInfo");
      // With a blank metadata URL no request is made and patchInfo keeps its current value.
      final String patchInfoUrl = ApiUrls.androidVersionPatchUrl;
      if (CommonUtils.isNotBlank(patchInfoUrl)) {
        // Builds the request, converts the response into an ApkPathModel with
        // ModelResponseTransformer, logs any error, then handles the model in the observer.
        RequestWrapper.wrap(new ResponseSupplier() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public Response onCreate() throws Exception {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2776, (Class[])null, Response.class)) {
              return (Response)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2776, (Class[])null, Response.class);
            } else {
              // Posts a fixed versionNumber parameter so the server can choose patch metadata for
              // this build.
              PostRequest request = (PostRequest)OkGo.post(patchInfoUrl).params("versionNumber", "2.17.5");
              return request.execute();
            }
          }
        }).compose(new ModelResponseTransformer(ApkPathModel.class, true)).doOnError(new Consumer() {
          public static ChangeQuickRedirect changeQuickRedirect;

          public void logError(Throwable error) throws Throwable {
            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 2774, new Class[]{Throwable.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{error}, this, changeQuickRedirect, false, 2774, new Class[]{Throwable.class}, Void.TYPE);
            } else {
              // Only logs. doOnError does not consume the error, so it still reaches the
              // SimpleObserver downstream.
              Log.e("requestPatchInfo", error.getMessage());
            }
          }

          @Override
          public void accept(Object value) throws Throwable {
            if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 2775, new Class[]{Object.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 2775, new Class[]{Object.class}, Void.TYPE);
            } else {
              this.logError((Throwable)value);
            }
          }
        }).subscribe(new SimpleObserver() {
          public static ChangeQuickRedirect changeQuickRedirect;

          public void onPatchInfoReceived(@NonNull ApkPathModel model) {
            if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 2772, new Class[]{ApkPathModel.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 2772, new Class[]{ApkPathModel.class}, Void.TYPE);
            } else {
              RoBustPatchInfo info = model.getRoBustPatchInfo();
              // Overwrites the shared metadata even when the model carries none. A null here
              // clears both memory and, on the next line, the saved copy.
              PatchUpdater.patchInfo = info;
              PatchUpdater.callSavePatchInfo(PatchUpdater.this, info);
              // The patch check runs only when the reply carries metadata, which meets
              // checkPatchIfExist's non-null precondition.
              if (PatchUpdater.patchInfo != null) {
                PatchUpdater.callCheckPatchIfExist(PatchUpdater.this);
              }

            }
          }

          @Override
          public void onNext(@NonNull Object value) {
            if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 2773, new Class[]{Object.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 2773, new Class[]{Object.class}, Void.TYPE);
            } else {
              this.onPatchInfoReceived((ApkPathModel)value);
            }

          }
        });
      }

    }
  }

  private void savePatchInfo(RoBustPatchInfo info) {
    if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 2760, new Class[]{RoBustPatchInfo.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{info}, this, changeQuickRedirect, false, 2760, new Class[]{RoBustPatchInfo.class}, Void.TYPE);
    } else {
      Gson gson = new Gson();
      // Null is stored as an empty string, which loadPatchInfo reads back as null.
      ShareData.putString(this.getContext(), "SavePatchInfo", info == null ? "" : gson.toJson(info));
    }
  }

  public void updatePatch(final boolean force) {
    if (PatchProxy.isSupport(new Object[]{force}, this, changeQuickRedirect, false, 2761, new Class[]{Boolean.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{force}, this, changeQuickRedirect, false, 2761, new Class[]{Boolean.TYPE}, Void.TYPE);
    } else {
      Context context = this.getContext();
      LogUtil.errorTagged("updatePatch", "第一次进来");
      LogUtil.errorTagged("updatePatch", (force || System.currentTimeMillis() - this.lastUpdateTime > 600000L) + "");
      // Unless forced, check at most once every ten minutes
      if (force || System.currentTimeMillis() - this.lastUpdateTime > 600000L) {
        LogUtil.errorTagged("updatePatch", "applicationCreate");
        // Both storage permissions must be granted (0 is PERMISSION_GRANTED). Otherwise nothing
        // runs and lastUpdateTime is left unchanged, so the next call is not throttled.
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
          RoBustPatchInfo currentInfo;
          // On a forced call with cached metadata, the cached patch is rechecked at once, before
          // any new metadata is fetched.
          if (patchInfo != null && force) {
            this.checkPatchIfExist();
          }

          currentInfo = patchInfo;
          // Cached test metadata suppresses the server request, so a test patch is not replaced by
          // server data. With no metadata or non-test metadata, fresh metadata is requested.
          if (currentInfo == null || !currentInfo.isTest()) {
            (new Thread(new Runnable() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2771, (Class[])null, Void.TYPE)) {
                  PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2771, (Class[])null, Void.TYPE);
                } else {
                  if (force) {
                    try {
                      // A forced call waits 100 ms on the new thread before requesting. An
                      // interrupt only prints the stack trace, and the request still goes ahead.
                      Thread.sleep(100L);
                    } catch (InterruptedException e) {
                      e.printStackTrace();
                    }
                  }

                  PatchUpdater.callRequestPatchInfo(PatchUpdater.this);
                }
              }
            })).start();
          }

          // Set after the request thread starts, not when it finishes. Calls within the next
          // 600000 ms are then skipped unless forced.
          this.lastUpdateTime = System.currentTimeMillis();
        }
      }

    }
  }
}
