/*
 * A money-entry EditText that rewrites its own text on each edit: it adds thousands commas, cuts
 * decimals to two places, turns a leading 0 into "0." and caps the integer part at twelve digits.
 * A TextWatcher saves the text as it was before each change in rawText. onTextChanged compares
 * rawText with the new text to handle a deleted comma or dot and to reject digits past the limits.
 * Formatting runs through formatMoney, which uses appendWithDecimals, truncateToDecimals and
 * addThousandSeparators, and keeps its result in formattedText so the setText it triggers does not
 * format again. Losing focus appends 元, gaining focus removes it, and getMoneyText returns the
 * bare number.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MoneyEditTextAddUnit extends AppCompatEditText {
    /**
     * Passed to every PatchProxy check in this class; the anonymous watcher declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Text as it stood just before the latest change, written by the watcher's beforeTextChanged,
     * which the framework calls before this view's onTextChanged.
     */
    private String rawText;
    /**
     * Last result of formatMoney; onTextChanged skips formatting when the new text equals it,
     * which ends the nested call that setText(formatMoney(...)) raises.
     */
    private String formattedText;

    public MoneyEditTextAddUnit(Context context) {
        this(context, null);
    }

    public MoneyEditTextAddUnit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyEditTextAddUnit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only digits and a dot can be typed; commas and 元 are put in by this class, and
        // formatMoney and getMoneyText strip them out again.
        this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Only beforeTextChanged does work: it saves the pre-change text so onTextChanged can
            // see which character a one-character delete removed and how many decimals already
            // existed.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // When PatchProxy.isSupport reports a redirect for this method, PatchProxy
                // dispatches the call and the body below is skipped; every method here starts with
                // the same guard.
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 20602, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 20602, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                //修改之前的文本
                rawText=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 格式化金额
     *
     * @param source 输入框原文本
     */
    private String formatMoney(String source) {
        // Chooses a shape by dot position, e.g. "1234567" gives "1,234,567", "0123" gives "0.12",
        // ".567" gives "0.56", "12.345" gives "12.34", and "12." stays "12." so a dot the user
        // just typed survives.
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, 20596, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, 20596, new Class[]{String.class}, String.class);
        }
        // 先移除源数据中的逗号、元，再判断小数点位置
        source = source.replace(",", "").replace("元", "");
        int dotPosition = source.indexOf(".");
        StringBuilder sb = new StringBuilder();
        if (dotPosition < 0) {
            // 源数据中没有小数点，则看开头是不是小数0打头，如果是，拼接上小数点，否则直接加上千位分隔符
            if (source.startsWith("0") && source.length() != 1) {
                // Only the leading 0 is replaced, so "012" becomes "0.12"; a lone "0" is left as
                // it is so the user can still type the dot.
                source = source.replaceFirst("0", "0.");
                dotPosition = source.indexOf(".");
                appendWithDecimals(source, dotPosition, sb);
            } else {
                // With no dot the whole string is the integer part, e.g. "1234567" becomes
                // "1,234,567".
                sb.append(addThousandSeparators(source));
            }
        } else if (dotPosition == 0) {
            // 源数据中开头是小数点，说明没有整数部分，把剩下的小数部分前面拼接上0，小数部分也只取前两位
            String decimals = source.length() > 3 ? source.substring(1, 3) : source.substring(1);
            // ".5" gives "0.5" and a lone "." gives "0.".
            sb.append("0.").append(decimals);
        } else {
            // 源数据中有小数点，则取小数点前后按照逗号分隔之后的内容
            appendWithDecimals(source, dotPosition, sb);
        }
        // Stored before returning so the nested onTextChanged raised by setText sees an equal
        // string and stops.
        formattedText = sb.toString();
        return formattedText;
    }

    /**
     * 添加千位分隔符
     */
    private String addThousandSeparators(String in) {
        // Commas are inserted from the rightmost group leftward so lower indices stay valid. For
        // "1234567": length 7, size 2, mod 1; i=1 inserts at 4 ("1234,567"), i=0 at 1
        // ("1,234,567"). When the length is a multiple of 3, the i=0 index is 0 and is skipped, so
        // no leading comma appears.
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 20599, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 20599, new Class[]{String.class}, String.class);
        }
        in = in.replaceAll(",", "");

        //输入最多12位
        if (in.length() > 12) {
            in = in.substring(0, 12);
        }

        // Input has already been cut to twelve characters, so at most three commas are added and
        // the result is at most 15 characters long.
        StringBuilder sb = new StringBuilder(in);
        int size = sb.length() / 3;
        int mod = sb.length() % 3;
        for (int i = size - 1; i >= 0; i--) {
            int index = i * 3 + mod;
            if (index == 0) {
                continue;
            }
            sb = sb.insert(index, ",");
        }
        return sb.toString();
    }

    /**
     * 截取到小数点后两位
     */
    private String truncateToDecimals(String source, int dotPosition) {
        // Keeps the dot and the two characters after it, e.g. ("12.345", 2) gives "12.34"; source
        // must have at least dotPosition + 3 characters, which appendWithDecimals checks first.
        if (PatchProxy.isSupport(new Object[]{source, new Integer(dotPosition)}, this, changeQuickRedirect, false, 20598, new Class[]{String.class, int.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{source, new Integer(dotPosition)}, this, changeQuickRedirect, false, 20598, new Class[]{String.class, int.class}, String.class);
        }
        return source.substring(0, dotPosition + 3);
    }


    private void appendWithDecimals(String source, int dotPosition, StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{source, new Integer(dotPosition), sb}, this, changeQuickRedirect, false, 20597, new Class[]{String.class, Integer.TYPE, StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{source, new Integer(dotPosition), sb}, this, changeQuickRedirect, false, 20597, new Class[]{String.class, Integer.TYPE, StringBuilder.class}, Void.TYPE);
            return;
        }
        // A length over dotPosition + 2 means two or more decimals, which is exactly when
        // truncateToDecimals can take its substring.
        if (source.length() > dotPosition + 2) {
            // 小数部分截取为最多两位
            source = truncateToDecimals(source, dotPosition);
        }
        String[] split = source.split("\\.");
        String before = split[0];
        // split drops a trailing empty string, so "12." yields one element and after is empty; the
        // dot is still appended and stays visible.
        String after = split.length > 1 ? split[1] : "";
        sb.append(addThousandSeparators(before)).append(".").append(after);
    }

    /**
     * 获取用户输入的金额文本
     */
    public String getMoneyText() {
        // Returns "0" for an empty field, otherwise the text without commas and 元, e.g. "1,234.5元"
        // gives "1234.5".
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20601, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20601, null, String.class);
        }
        String text = this.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return "0";
        }
        return text.replace(",", "").replace("元","");
    }

    /**
     * Gaining focus strips 元 and moves the cursor to the end. Losing focus appends 元 to non-empty
     * text; hasFocus() is already false then, so onTextChanged does not reformat the suffix away.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(focused), new Integer(direction), previouslyFocusedRect}, this, changeQuickRedirect, false, 20600, new Class[]{Boolean.TYPE, Integer.TYPE, Rect.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(focused), new Integer(direction), previouslyFocusedRect}, this, changeQuickRedirect, false, 20600, new Class[]{Boolean.TYPE, Integer.TYPE, Rect.class}, Void.TYPE);
            return;
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            setText(this.getText().toString().replaceAll("元",""));
            this.setSelection(this.getText().length());
        } else {
            String input = this.getText().toString();
            this.setText(input.isEmpty() ? input : input + "元");
        }
    }

    /**
     * First handles a one-character delete or a one-digit insert, then reformats the whole text
     * and puts the cursor back at the same distance from the end.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 20595, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 20595, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }


        String source = s.toString();
        // 格式化之后光标位置的校正值
        int numberOfCommasBetweenStartAndCursor = 0;
        //如果是删除一个字符
        if(before==1&&count==0){
            // start is the index of the removed character in rawText. A removed comma alone would
            // come back on reformatting, so the digit before it goes too: "1,234" minus its comma
            // is "1234", then "234", and the -1 leaves the cursor before "234".
            if(Character.toString(rawText.charAt(start)).equals(",")){
                // 删除逗号时，同时删除逗号前的一位数字
                StringBuilder sb = new StringBuilder(source);
                sb.deleteCharAt(start-1);
                source = sb.toString();
                numberOfCommasBetweenStartAndCursor=-1;
            }else if(Character.toString(rawText.charAt(start)).equals(".")){
                // After a deleted dot the offset equals the number of decimals that followed it,
                // making distanceToLastInInput zero: "12.5" minus its dot is "125" with the cursor
                // at 2, plus 1 gives 3, so the cursor goes to the end.
                if(rawText.indexOf(".") +2==rawText.length()){
                    numberOfCommasBetweenStartAndCursor=1;
                }
                if(rawText.indexOf(".") +3==rawText.length()){
                    numberOfCommasBetweenStartAndCursor=2;
                }
            }
            // 删除整数首位后若剩下以0开头的整数，去掉多余的0，避免被当作小数
            String digitsOnly = source.replace(",", "");
            if(!Character.toString(rawText.charAt(start)).equals(".") && digitsOnly.matches("0\\d+")){
                source = digitsOnly.replaceFirst("^0+(?=\\d)", "");
            }
        }else if(before==0&&count==1){
            //如果是输入数字
            boolean re = Character.toString(source.charAt(start)).matches("[\\d]+");
            if(re){
                // Index of the dot in rawText. Twelve digits plus three commas take 15 characters,
                // so a dot at 15 means the integer part is full.
                int comma_postion_raw= rawText.indexOf(".");
                int cursorPosition=getSelectionStart();
                if(comma_postion_raw==15){
                    // With a full integer part, a digit typed before the dot, or after it when two
                    // decimals already exist, is undone by restoring rawText and stepping the
                    // cursor back one.
                    if(cursorPosition<=comma_postion_raw){
                        int position =getSelectionEnd()-1;//位置移前一位
                        setText(rawText);
                        setSelection(position);
                        return;
                    }
                    if(rawText.length()>comma_postion_raw+2){
                        int position =getSelectionEnd()-1;//位置移前一位
                        setText(rawText);
                        setSelection(position);
                        return;
                    }
                }else if(comma_postion_raw>0 && comma_postion_raw<15){
                    // With a shorter integer part, only digits typed after the dot are limited, to
                    // two decimals.
                    if(start>comma_postion_raw){
                        if(rawText.length()>comma_postion_raw+2){
                            int position =getSelectionEnd()-1;//位置移前一位
                            setText(rawText);
                            setSelection(position);
                            return;
                        }
                    }
                }else if(comma_postion_raw==-1){
                    // With no dot, 15 characters means twelve digits with their commas, so a
                    // thirteenth digit is rejected.
                    if(rawText.length()==15){
                        int position =getSelectionEnd()-1;//位置移前一位
                        setText(rawText);
                        setSelection(position);
                        return;
                    }
                }
            }
        }

        // 格式化之前文本的长度，用于校正更新文本之后光标选择在正确的位置
        int beforeAppendLength = source.length();

        // 判断是否可以格式化字符串，条件是文本不为空、与格式化之后的文本不同、输入框有焦点
        boolean shouldFormat = !source.isEmpty() && !source.equals(formattedText) && hasFocus();

        // 如果可以格式化字符串，则更新文本，并且具备光标选择位置的恢复功能
        if (shouldFormat) {
            // 输入文本中光标选择的位置
            int cursor = getSelectionEnd()+numberOfCommasBetweenStartAndCursor;
            // 光标在格式化之前的字符串中的位置的中的距离最后一个字符的位数
            int distanceToLastInInput = beforeAppendLength - cursor;
            // 更新文本为格式化之后的文本
            setText(formatMoney(source));
            // 文本格式化之后字符串的长度
            int textLength = getText().toString().length();
            // 设置光标选择在正确的位置上
            int position = textLength - distanceToLastInInput;
            // Typing 5 into "1,234" after the 1 gives "15,234" with the cursor at 2, distance 4;
            // the formatted text is 6 long, so the cursor returns to 2. A negative position is
            // clamped to 0.
            setSelection((position >= 0) ? position : 0);
        }
    }
}
