/*
 * Shows the signed-in user's health-page address as a QR code image, which the user can save with
 * a long press. onCreate inflates the layout and binds views with ButterKnife, then sets up the
 * header and builds the code. showQrCode reads the user id from the login info and encodes the URL
 * using the style fields below. It keeps the bitmap in qrBitmap for the long-press save. The
 * header starts transparent with white text and icons, and turns into an opaque light-grey bar
 * with dark text once the scroll view leaves the top. Exit and back both close the activity.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.ObservableAlphaScrollView;

import ext.qrcode.core.android.util.BitmapSaveUtils;
import ext.qrcode.core.android.util.QRCodeEncoder;

/**
 * 健康报告二维码展示
 */
public class HealthyQRCodeActivity extends BaseFragmentActivity {
    /**
     * When a patch redirect is set here, every method in this class forwards its call to
     * PatchProxy and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iv_qrcode)
    AppCompatImageView ivQrcode;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.mLlScHead)
    RelativeLayout mLlScHead;
    @BindView(R.id.mObservableScrollView)
    ObservableAlphaScrollView mObservableScrollView;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_header_text)
    TextView tvHeaderText;
    @BindView(R.id.rlayout_title)
    RelativeLayout rlayoutTitle;
    @BindView(R.id.ll_header_content)
    LinearLayout llHeaderContent;

    /**
     * Passed to the encoder as a string. "H" is the highest of the four QR error-correction levels
     * (L, M, Q, H).
     */
    private String errorCorrectionLevel = "H"; //二维码容错级别
    private String margin = "0";//二维码边框宽度
    private int foregroundColor = Color.BLACK; //二维码前景色
    private int backgroundColor = Color.WHITE; //二维码背景色
    private Bitmap logoBitmap; //logo图片
    /**
     * showQrCode overwrites this before anything is encoded, so this initial text never reaches
     * the QR image.
     */
    private String qrContent = "我是王小明耶~"; //二维码内容
    private int offset = 0;
    /**
     * Holds the last encoded code, so the long-press listener saves the same image that is shown.
     */
    private Bitmap qrBitmap;
    private Bitmap overlayBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,false,16132,new Class[]{Bundle.class},Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,changeQuickRedirect,false,16132,new Class[]{Bundle.class},Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_healthy_qrcode);
            // Binding must happen before initHeaderView and showQrCode, because both use the bound
            // views.
            ButterKnife.bind(this);
            initHeaderView();
            showQrCode();
        }
    }

    private void showQrCode() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,16135,null,Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,16135,null,Void.TYPE);
        } else {
            // The encoded content is the health page URL built from the logged-in user's id.
            qrContent = ApiUrls.getHealthPageUrl(getLoginInfo().getmUserInfo().getUserId());
            // An empty URL stops here with a toast. No bitmap is built and no long-press save is
            // registered.
            if (TextUtils.isEmpty(qrContent)) {
                Toast.makeText(this, "你还没有二维码地址哦", Toast.LENGTH_SHORT).show();
                return;
            }
            // Encodes qrContent into a 600 by 600 pixel bitmap in UTF-8, using the colour, margin
            // and error-correction fields above.
            qrBitmap = QRCodeEncoder.createQRCodeBitmap(qrContent, 600, 600, "UTF-8",
                    errorCorrectionLevel, margin, foregroundColor, backgroundColor, logoBitmap, 0.2f, overlayBitmap);
            ivQrcode.setImageBitmap(qrBitmap);
            //保存二维码
            ivQrcode.setOnLongClickListener(new View.OnLongClickListener() {
                  public static ChangeQuickRedirect changeQuickRedirect;
                  @Override
                  public boolean onLongClick(View v) {
                      if (PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,16140,new Class[]{View.class},Boolean.TYPE)) {
                          return (Boolean)PatchProxy.accessDispatch(new Object[]{v},this,changeQuickRedirect,false,16140,new Class[]{View.class},Boolean.TYPE);
                      } else {
                          // Returning false leaves the long press unconsumed.
                          saveBitmap(qrBitmap);
                          return false;
                      }
                  }
             });
        }
    }

    private void saveBitmap(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap},this,changeQuickRedirect,false,16136,new Class[]{Bitmap.class},Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bitmap},this,changeQuickRedirect,false,16136,new Class[]{Bitmap.class},Void.TYPE);
        } else {
            // The millisecond timestamp gives repeated saves different names (qr_<millis>.jpg).
            // Success or failure comes only from the returned flag, and is shown as a toast.
            boolean saved = BitmapSaveUtils.saveBitmap(this,bitmap,"qr_"+System.currentTimeMillis()+".jpg");
            if (saved) {
                Toast.makeText(this,"图片已保存至本地",Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this,"保存图片失败，请稍后重试",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.tv_exit,R.id.iv_header_left})
    public void onViewClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,16134,new Class[]{View.class},Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,16134,new Class[]{View.class},Void.TYPE);
        } else {
            int id = v.getId();
            // The nested conditional gives 1 when the id is iv_header_left or tv_exit and 0
            // otherwise, so either view finishes the activity. For example, tapping tv_exit makes
            // id != iv_header_left true, then id != tv_exit false, which gives 1.
            if ((id != R.id.iv_header_left ? id != R.id.tv_exit ? 0 : 1 : 1) != 0) {
                finish();
            }
        }
    }

    private void initHeaderView() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,16133,null,Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,16133,null,Void.TYPE);
        } else {
            tvHeaderTitle.setText("健康报告");
            layoutRight.setVisibility(View.GONE);
            // The cast assumes rlayoutTitle's parent is a LinearLayout. The top margin is zeroed
            // and the params are set back so the change takes effect.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlayoutTitle.getLayoutParams();
            lp.topMargin = 0;
            rlayoutTitle.setLayoutParams(lp);

            // Scroll handling is set up only after the header container's first layout pass.
            mLlScHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                  @Override
                  public void onGlobalLayout() {
                      if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,16138,null,Void.TYPE)) {
                          PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,16138,null,Void.TYPE);
                      } else {
                          // Removing itself first makes this body run once, even though global
                          // layout fires on every layout pass.
                          mLlScHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                          // Resets the scroll position to the top before the scroll listener is
                          // attached.
                          mObservableScrollView.scrollTo(0,0);
                          mObservableScrollView.setOnAlphaScrollChangeListener(new ObservableAlphaScrollView.OnScrollYChangeListener() {
                              public static ChangeQuickRedirect changeQuickRedirect;
                              @Override
                              public void onScrollYChanged(int scrollY) {
                                  if (PatchProxy.isSupport(new Object[]{new Integer(scrollY)},this,changeQuickRedirect,false,16139,new Class[]{Integer.TYPE},Void.TYPE)) {
                                      PatchProxy.accessDispatchVoid(new Object[]{new Integer(scrollY)},this,changeQuickRedirect,false,16139,new Class[]{Integer.TYPE},Void.TYPE);
                                  } else {
                                      // At the top (scrollY 0 or below), the header background is
                                      // fully transparent and the title, icons and text are white.
                                      // Any downward scroll, such as scrollY 1, makes it opaque
                                      // grey 242,242,242 with dark text and icons.
                                      if(scrollY <= 0) {
                                          llHeaderContent.setBackgroundColor(Color.argb(0,242,242,242));
                                          tvHeaderTitle.setTextColor(getResources().getColor(R.color.white));
                                          ivHeaderLeft.setImageResource(R.drawable.ic_white_back);
                                          ivHeaderImg.setImageResource(R.drawable.healthy_reported_icon_white);
                                          tvHeaderText.setTextColor(getResources().getColor(R.color.white));
                                      } else {
                                          llHeaderContent.setBackgroundColor(Color.argb(255,242,242,242));
                                          tvHeaderTitle.setTextColor(getResources().getColor(R.color.black_1));
                                          ivHeaderLeft.setImageResource(R.drawable.ic_back);
                                         ivHeaderImg.setImageResource(R.drawable.healthy_reported_icon_blank);
                                          tvHeaderText.setTextColor(getResources().getColor(R.color.black_1));
                                        }
                                  }
                              }
                          });
                      }
                  }
            });
        }
    }
}
