/*
 * Shows an icon, a title and a message with cancel and confirm buttons, in a dialog styled by
 * R.style.custom_dialog. The constructor inflates the layout, looks up every view and wires both
 * buttons to this object. Callers can then call showMessage or the individual setters, optionally
 * call hideCancelButton or setIconResource, and then call show(). A button press dismisses the
 * dialog first and then notifies the ConfirmCancelListener, so the callback runs with the dialog
 * already being closed. Each guarded method lets PatchProxy take the call through
 * changeQuickRedirect and skips its own body when it does.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class CustomWithTitleDialog extends Dialog implements View.OnClickListener
{
    /**
     * One static hook shared by all instances and read by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView iconView;
    private TextView  titleView;
    private TextView  messageView;
    private Button    cancelButton;
    private Button    confirmButton;
    /**
     * The divider next to the cancel button; hideCancelButton hides it together with the button so
     * that no stray line is left behind.
     */
    private View      cancelLine;

    /**
     * Null until setListener or showMessage runs; presses still dismiss the dialog while it is
     * null.
     */
    private ConfirmCancelListener listener;
    /**
     * Inflated once in initViews and reused by onCreate, so every view field refers to what is
     * actually displayed.
     */
    private View                  contentView;

    public CustomWithTitleDialog(@NonNull Context context)
    {
        super(context, R.style.custom_dialog);
        // initViews must come first, because bindListeners dereferences the buttons it assigns.
        initViews();
        bindListeners();
    }

    private void bindListeners()
    {
        // When PatchProxy supports this call, accessDispatchVoid runs in its place and neither
        // button gets a listener from the lines below.
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1459,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,1459,null,Void.TYPE);
            return;
        }
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    private void initViews()
    {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1457,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,1457,null,Void.TYPE);
            return;
        }
        // Inflated with a null parent; it stays detached until onCreate passes it to
        // setContentView.
        contentView = getLayoutInflater().inflate(R.layout.custom_with_title_dialog, null);
        iconView = contentView.findViewById(R.id.imageIcon);
        titleView = contentView.findViewById(R.id.txtTitle);
        messageView = contentView.findViewById(R.id.txtMsg);
        cancelButton = contentView.findViewById(R.id.btnCancel);
        // Looked up here so hideCancelButton can hide it later; the id cancelRightLine must exist
        // in this layout.
        cancelLine = contentView.findViewById(R.id.cancelRightLine);
        confirmButton = contentView.findViewById(R.id.btnInputSign);

    }


    /**
     * Sets the title, the message and the listener in that order but does not show the dialog. A
     * null title or message keeps whatever the layout already shows, and a null listener clears
     * any earlier one.
     */
    public void showMessage(String title, String message, ConfirmCancelListener listener)
    {
        if(PatchProxy.isSupport(new Object[]{title,message,listener},this,changeQuickRedirect,false,1465,new Class[]{String.class,String.class,ConfirmCancelListener.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{title,message,listener},this,changeQuickRedirect,false,1465,new Class[]{String.class,String.class,ConfirmCancelListener.class},Void.TYPE);
            return;
        }
        setTitleText(title);
        setContentText(message);
        setListener(listener);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the button and its divider give up their layout space.
     * Nothing in this class makes them visible again.
     */
    public void hideCancelButton(){
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1458,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{},this,changeQuickRedirect,false,1458,null,Void.TYPE);
            return;
        }
        cancelButton.setVisibility(View.GONE);
        cancelLine.setVisibility(View.GONE);
    }

    /**
     * Zero is treated as "no icon" and keeps the layout's image; any other value is passed to
     * setImageResource.
     */
    public void setIconResource(int iconResource){
        if(PatchProxy.isSupport(new Object[]{iconResource},this,changeQuickRedirect,false,1460,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{iconResource},this,changeQuickRedirect,false,1460,new Class[]{int.class},Void.TYPE);
            return;
        }
        if(iconResource != 0){
            iconView.setImageResource(iconResource);
        }
    }

    public void setCancelText(String cancelText)
    {
        if(PatchProxy.isSupport(new Object[]{cancelText},this,changeQuickRedirect,false,1463,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{cancelText},this,changeQuickRedirect,false,1463,new Class[]{String.class},Void.TYPE);
            return;
        }
        // Null keeps the layout's default label, while an empty string blanks the button.
        if(cancelText != null)
            cancelButton.setText(cancelText);
    }

    public void setListener(ConfirmCancelListener listener)
    {
        // Replaces any earlier listener; only the latest one is notified.
        this.listener = listener;
    }

    public void setContentText(String message)
    {
        if(PatchProxy.isSupport(new Object[]{message},this,changeQuickRedirect,false,1462,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{message},this,changeQuickRedirect,false,1462,new Class[]{String.class},Void.TYPE);
            return;
        }
        // Null is ignored, so the layout's message stays; an empty string clears it.
        if(message != null)
            messageView.setText(message);
    }

    public void setConfirmText(String confirmText)
    {
        if(PatchProxy.isSupport(new Object[]{confirmText},this,changeQuickRedirect,false,1464,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{confirmText},this,changeQuickRedirect,false,1464,new Class[]{String.class},Void.TYPE);
            return;
        }
        if(confirmText != null)
            confirmButton.setText(confirmText);
    }

    public void setTitleText(String titleText)
    {
        if(PatchProxy.isSupport(new Object[]{titleText},this,changeQuickRedirect,false,1461,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{titleText},this,changeQuickRedirect,false,1461,new Class[]{String.class},Void.TYPE);
            return;
        }
        // Null leaves the layout's title unchanged.
        if(titleText != null)
            titleView.setText(titleText);
    }

    @Override
    public void onClick(View v)
    {
        if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,1466,new Class[]{View.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,1466,new Class[]{View.class},Void.TYPE);
            return;
        }
        // Dismisses before the switch, so the listener is called after dismiss() has been
        // requested, which is the reverse of the order the two-button message dialog uses.
        dismiss();
        switch (v.getId())
        {
            case R.id.btnCancel:
                // 取消
                if(listener != null)
                    listener.onCancelClick(v);
                break;
            case R.id.btnInputSign:
                // 确定
                if(listener != null)
                    listener.onConfirmClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,false,1456,new Class[]{Bundle.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,changeQuickRedirect,false,1456,new Class[]{Bundle.class},Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Attaches the view inflated in the constructor instead of inflating the layout again.
        setContentView(contentView);
        // lp.width is computed as 70% of the display width in pixels, truncated to an int: 1440 px
        // gives 1008.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        //设置宽度
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels*0.7); //设置宽度

    }

    /**
     * Callback for the two buttons; each method receives the view that was pressed.
     */
    public interface ConfirmCancelListener
    {
        void onConfirmClick(View view);

        void onCancelClick(View view);
    }
}
