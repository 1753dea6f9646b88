/*
 * Asks the user to type a line of text beneath an icon and a title, with cancel and confirm
 * buttons, in a dialog styled by R.style.custom_dialog. The constructor inflates the layout and
 * wires both buttons to this object. The caller sets the title and an InputConfirmListener,
 * usually through showMessage, and then calls show(). Cancel dismisses the dialog and then calls
 * onCancelClick. Confirm first checks that the trimmed input is not empty. If it is empty, a toast
 * appears and the dialog stays open; otherwise the text goes to onInputConfirm and the dialog
 * closes.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class CustomWithTitleDialog2 extends Dialog implements View.OnClickListener
{
    /**
     * One static hook shared by all instances and read by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView iconView;
    private TextView  titleView;
    /**
     * The text field whose contents onClick validates and forwards when confirm is pressed.
     */
    private EditText  inputView;
    private Button    cancelButton;
    private Button    confirmButton;

    /**
     * Null until set. Cancel still dismisses the dialog without it, and confirm with valid input
     * dismisses without reporting the text.
     */
    private InputConfirmListener listener;
    /**
     * Inflated in initViews and later attached by onCreate, so the views found at construction are
     * the ones on screen.
     */
    private View                  contentView;

    public CustomWithTitleDialog2(@NonNull Context context)
    {
        super(context, R.style.custom_dialog);
        // bindListeners relies on the buttons that initViews assigns, so this call order must be
        // kept.
        initViews();
        bindListeners();
    }

    private void bindListeners()
    {
        // If PatchProxy supports this call, accessDispatchVoid runs instead and the buttons get no
        // click listener from the lines below.
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1469,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,1469,null,Void.TYPE);
            return;
        }
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    private void initViews()
    {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1468,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,1468,null,Void.TYPE);
            return;
        }
        // Inflated with a null parent; it stays detached until onCreate.
        contentView = getLayoutInflater().inflate(R.layout.custom_with_title_dialog2, null);
        iconView = contentView.findViewById(R.id.imageIcon);
        titleView = contentView.findViewById(R.id.txtTitle);
        // The EditText uses the id edit; onClick reads it each time confirm is pressed.
        inputView = contentView.findViewById(R.id.edit);
        cancelButton = contentView.findViewById(R.id.btnCancel);
        confirmButton = contentView.findViewById(R.id.btnInputSign);

    }


    /**
     * Sets the title and the listener only. Nothing else is set here, show() is not called, and a
     * null title keeps the layout's title.
     */
    public void showMessage(String title, InputConfirmListener listener)
    {
        if(PatchProxy.isSupport(new Object[]{title,listener},this,changeQuickRedirect,false,1474,new Class[]{String.class,InputConfirmListener.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{title,listener},this,changeQuickRedirect,false,1474,new Class[]{String.class,InputConfirmListener.class},Void.TYPE);
            return;
        }
        setTitleText(title);
        setListener(listener);
    }

    public void setIconResource(int iconResource){
        if(PatchProxy.isSupport(new Object[]{iconResource},this,changeQuickRedirect,false,1470,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{iconResource},this,changeQuickRedirect,false,1470,new Class[]{int.class},Void.TYPE);
            return;
        }
        // Zero means no icon and keeps the layout's image; any other value goes to
        // setImageResource.
        if(iconResource != 0){
            iconView.setImageResource(iconResource);
        }
    }

    public void setCancelText(String cancelText)
    {
        if(PatchProxy.isSupport(new Object[]{cancelText},this,changeQuickRedirect,false,1472,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{cancelText},this,changeQuickRedirect,false,1472,new Class[]{String.class},Void.TYPE);
            return;
        }
        // Null keeps the layout's default label, while an empty string blanks it.
        if(cancelText != null)
            cancelButton.setText(cancelText);
    }

    public void setListener(InputConfirmListener listener)
    {
        // Replaces any earlier listener.
        this.listener = listener;
    }

    public void setConfirmText(String confirmText)
    {
        if(PatchProxy.isSupport(new Object[]{confirmText},this,changeQuickRedirect,false,1473,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{confirmText},this,changeQuickRedirect,false,1473,new Class[]{String.class},Void.TYPE);
            return;
        }
        if(confirmText != null)
            confirmButton.setText(confirmText);
    }

    public void setTitleText(String titleText)
    {
        if(PatchProxy.isSupport(new Object[]{titleText},this,changeQuickRedirect,false,1471,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{titleText},this,changeQuickRedirect,false,1471,new Class[]{String.class},Void.TYPE);
            return;
        }
        // Null leaves the layout's title as it is.
        if(titleText != null)
            titleView.setText(titleText);
    }

    @Override
    public void onClick(View v)
    {
        if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,1475,new Class[]{View.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,1475,new Class[]{View.class},Void.TYPE);
            return;
        }
        // Unlike the other dialogs, this method dismisses the dialog inside each case rather than
        // once for every click, so the confirm case can keep the dialog open.
        switch (v.getId())
        {
            case R.id.btnCancel:
                // 取消
                dismiss();
                // The cancel callback runs after dismiss() has already been requested.
                if(listener != null)
                    listener.onCancelClick(v);
                break;
            case R.id.btnInputSign:
                // 确定
                String inputStr = inputView.getText().toString().trim();
                // The trimmed text is both checked and passed on: input of "   " trims to length 0
                // and is refused, while " abc " trims to "abc" and passes.
                if(inputStr.length() == 0){
                    Toast.makeText(getContext(),"请输入公司名称", Toast.LENGTH_SHORT).show();
                    // Returns before dismiss(), so the dialog stays open with the user's text in
                    // place.
                    return;
                }
                // Passes the trimmed text, so " abc " arrives as "abc".
                if(listener != null)
                    listener.onInputConfirm(v,inputStr);
                // Dismisses only after the listener returns, and only when the input has passed
                // the check.
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,false,1467,new Class[]{Bundle.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,changeQuickRedirect,false,1467,new Class[]{Bundle.class},Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Reuses the view inflated in the constructor.
        setContentView(contentView);
        // lp.width is computed as 70% of the display width, truncated: 1080 px gives 756.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        //设置宽度
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels*0.7); //设置宽度

    }

    /**
     * Callback receiving the confirm button together with the entered text, or the cancel button
     * alone.
     */
    public interface InputConfirmListener
    {
        void onInputConfirm(View view, String inputStr);

        void onCancelClick(View view);
    }
}
