/*
 * Turns up to five numeric strings into whole-number percentages in which every nonzero entry gets
 * at least a minimum share and the computed entries add up to 100. A Builder collects the values,
 * the slot count (2 to 5) and that minimum, then build runs calculate. That sets per-slot weights,
 * divides each value's absolute amount by the total of all five, and hands any gap from 100 to the
 * largest slot. Results are read back through the getters.
 */
package com.valsario.jianyitong.util;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;

public class ChatPercentageHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Number of slots to fill; calculatePercentages handles only 2 to 5.
     */
    private int percentageCount;
    /**
     * Smallest percentage a nonzero value can receive; with the default 1.0 every nonzero slot
     * shows at least 1.
     */
    private float ratio = 1.0f;
    private String firstValue, secondValue, thirdValue, fourthValue, fifthValue;
    /**
     * Per-slot floor set by initWeights: ratio for a nonzero value, 0 for a zero one, so zero
     * values are never lifted above 0.
     */
    private float firstWeight, secondWeight, thirdWeight, fourthWeight, fifthWeight;
    /**
     * Results; slots beyond percentageCount are not written and keep their previous value, which
     * is 0 on a fresh helper.
     */
    private float firstPercent, secondPercent, thirdPercent, fourthPercent, fifthPercent;

    private ChatPercentageHelper() {

    }

    /**
     * Each Builder wraps a single helper, and build returns that same instance, so a setter called
     * after build changes the object already handed out, and calling build again recomputes it in
     * place.
     */
    public static class Builder{
        public static ChangeQuickRedirect changeQuickRedirect;
        private ChatPercentageHelper helper=new ChatPercentageHelper();

        public ChatPercentageHelper build(){
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20162, (Class[]) null, ChatPercentageHelper.class)){
                return (ChatPercentageHelper) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20162, (Class[]) null, ChatPercentageHelper.class);
            }
            ChatPercentageHelper.calculate(this.helper);
            return this.helper;
        }

        public Builder setRatio(float ratio){
            if(PatchProxy.isSupport(new Object[]{new Float(ratio)}, this, changeQuickRedirect, false, 20156, new Class[]{Float.TYPE}, Builder.class)){
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Float(ratio)}, this, changeQuickRedirect, false, 20156, new Class[]{Float.TYPE}, Builder.class);
            }
            // A ratio outside 0.01 to 1.0 is ignored without error, keeping the earlier value, 1.0
            // by default.
            if (ratio>=0.01f&&ratio<=1.0f){
                ChatPercentageHelper.setRatio(this.helper,ratio);
            }
            return this;
        }

        public Builder setFirstValue(String value) {
            if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 20157, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 20157, new Class[]{String.class}, Builder.class);
            }
            // Values stay strings until computePercent parses them with BigDecimal, so text that
            // is not a decimal number fails there with NumberFormatException, not here.
            ChatPercentageHelper.setFirstValue(this.helper,value);
            return this;
        }

        public Builder setSecondValue(String value) {
            if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 20158, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 20158, new Class[]{String.class}, Builder.class);
            }
            ChatPercentageHelper.setSecondValue(this.helper,value);
            return this;
        }

        public Builder setThirdValue(String value) {
            if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 20159, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 20159, new Class[]{String.class}, Builder.class);
            }
            ChatPercentageHelper.setThirdValue(this.helper,value);
            return this;
        }

        public Builder setFourthValue(String value) {
            if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 20160, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 20160, new Class[]{String.class}, Builder.class);
            }
            ChatPercentageHelper.setFourthValue(this.helper,value);
            return this;
        }

        public Builder setFifthValue(String value) {
            if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 20161, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 20161, new Class[]{String.class}, Builder.class);
            }
            ChatPercentageHelper.setFifthValue(this.helper,value);
            return this;
        }

        public Builder setPercentageCount(int count){
            if(PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 20155, new Class[]{Integer.TYPE}, Builder.class)){
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 20155, new Class[]{Integer.TYPE}, Builder.class);
            }
            // Checked only when build runs; an unsupported count logs an error and leaves all
            // percentages unchanged.
            ChatPercentageHelper.setPercentageCount(this.helper,count);
            return this;
        }

    }

    /**
     * Static accessors the Builder uses to write the private fields; each returns what it stored
     * and does no validation.
     */
    public static int setPercentageCount(ChatPercentageHelper chatPercentageHelper, int count) {
        chatPercentageHelper.percentageCount = count;
        return count;
    }

    public static float setRatio(ChatPercentageHelper chatPercentageHelper, float ratio) {
        chatPercentageHelper.ratio = ratio;
        return ratio;
    }

    public static String setFirstValue(ChatPercentageHelper chatPercentageHelper, String value) {
        chatPercentageHelper.firstValue = value;
        return value;
    }

    public static String setSecondValue(ChatPercentageHelper chatPercentageHelper, String value) {
        chatPercentageHelper.secondValue = value;
        return value;
    }

    public static String setThirdValue(ChatPercentageHelper chatPercentageHelper, String value) {
        chatPercentageHelper.thirdValue = value;
        return value;
    }

    public static String setFourthValue(ChatPercentageHelper chatPercentageHelper, String value) {
        chatPercentageHelper.fourthValue = value;
        return value;
    }

    public static String setFifthValue(ChatPercentageHelper chatPercentageHelper, String value) {
        chatPercentageHelper.fifthValue = value;
        return value;
    }

    public static void calculate(ChatPercentageHelper chatPercentageHelper) {
        if (PatchProxy.isSupport(new Object[]{chatPercentageHelper}, (Object) null, changeQuickRedirect, true, 20154, new Class[]{ChatPercentageHelper.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{chatPercentageHelper}, (Object) null, changeQuickRedirect, true, 20154, new Class[]{ChatPercentageHelper.class}, Void.TYPE);
        } else {
            chatPercentageHelper.calculatePercentages();
        }
    }

    private void calculatePercentages(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20150, (Class[]) null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20150, (Class[]) null, Void.TYPE);
            return;
        }
        // Weights must be set before any computePercent call, since each percentage is floored at
        // its slot's weight.
        initWeights();
        // Each case computes its slots from the current field values and passes those results, in
        // slot order, to distributeRemainder, so its argument index matches the numbering in
        // addToPercent.
        switch(this.percentageCount){
            case 2:
                this.firstPercent=computePercent(this.firstValue,this.firstWeight);
                this.secondPercent=computePercent(this.secondValue,this.secondWeight);
                distributeRemainder(firstPercent,secondPercent);
                break;
            case 3:
                this.firstPercent=computePercent(this.firstValue,this.firstWeight);
                this.secondPercent=computePercent(this.secondValue,this.secondWeight);
                this.thirdPercent=computePercent(this.thirdValue,this.thirdWeight);
                distributeRemainder(firstPercent,secondPercent,thirdPercent);
                break;
            case 4:
                this.firstPercent=computePercent(this.firstValue,this.firstWeight);
                this.secondPercent=computePercent(this.secondValue,this.secondWeight);
                this.thirdPercent=computePercent(this.thirdValue,this.thirdWeight);
                this.fourthPercent=computePercent(this.fourthValue,this.fourthWeight);
                distributeRemainder(firstPercent,secondPercent,thirdPercent,fourthPercent);
                break;
            case 5:
                this.firstPercent=computePercent(this.firstValue,this.firstWeight);
                this.secondPercent=computePercent(this.secondValue,this.secondWeight);
                this.thirdPercent=computePercent(this.thirdValue,this.thirdWeight);
                this.fourthPercent=computePercent(this.fourthValue,this.fourthWeight);
                this.fifthPercent=computePercent(this.fifthValue,this.fifthWeight);
                distributeRemainder(firstPercent,secondPercent,thirdPercent,fourthPercent,fifthPercent);
                break;
            default:
                // Counts below 2 or above 5 only log; nothing is computed.
                Log.e("ChatPercentageHelp","percentageCount要大于1,小于6");
        }
    }

    /**
     * index is the position among the arguments passed to distributeRemainder, 0 for first up to 4 for
     * fifth; any other index is ignored.
     */
    private void addToPercent(int index, float amount) {
        switch (index) {
            case 0:
                this.firstPercent += amount;
                return;
            case 1:
                this.secondPercent += amount;
                return;
            case 2:
                this.thirdPercent += amount;
                return;
            case 3:
                this.fourthPercent += amount;
                return;
            case 4:
                this.fifthPercent += amount;
                return;
            default:
                return;
        }
    }

    // Adds whatever is missing to reach 100 to the largest percentage
    private void distributeRemainder(Float... percents) {
        if (PatchProxy.isSupport(new Object[]{percents}, this, changeQuickRedirect, false, 20153, new Class[]{Float[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{percents}, this, changeQuickRedirect, false, 20153, new Class[]{Float[].class}, Void.TYPE);
            return;
        }
        // With values 1, 1 and 1 each slot computes to 33, the sum is 99, and the gap of 1 goes to
        // one slot, giving 34, 33, 33.
        float total = 0.0f;
        for (int i = 0; i < percents.length; i++) {
            total += percents[i].floatValue();
        }
        float gap = 100.0f - total;
        // A gap of 100 means every slot is 0, so nothing is added; a negative gap, such as from a
        // total of 101 after minimum floors, is subtracted from the largest slot.
        if (gap != 0.0f && gap != 100.0f) {
            float largest = 0.0f;
            int largestIndex = 0;
            // The strict > keeps the first of several equal maxima, and the search starts from 0,
            // so slot 0 is chosen when no value is positive.
            for (int j = 0; j < percents.length; j++) {
                if (percents[j].floatValue() > largest) {
                    largest = percents[j].floatValue();
                    largestIndex = j;
                }
            }
            addToPercent(largestIndex, gap);
        }
    }

    private float computePercent(String value,float weight){
        if (PatchProxy.isSupport(new Object[]{value, new Float(weight)}, this, changeQuickRedirect, false, 20152, new Class[]{String.class, Float.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{value, new Float(weight)}, this, changeQuickRedirect, false, 20152, new Class[]{String.class, Float.TYPE}, Float.TYPE)).floatValue();
        }
        // The denominator always sums all five stored values, whatever percentageCount is, with
        // values CommonUtils.isZeroValue reports as zero replaced by "0" before parsing.
        String first = CommonUtils.isZeroValue(this.firstValue) ? "0" : this.firstValue;
        String second = CommonUtils.isZeroValue(this.secondValue) ? "0" : this.secondValue;
        String third = CommonUtils.isZeroValue(this.thirdValue) ? "0" : this.thirdValue;
        String fourth = CommonUtils.isZeroValue(this.fourthValue) ? "0" : this.fourthValue;
        String fifth = CommonUtils.isZeroValue(this.fifthValue) ? "0" : this.fifthValue;
        // Returning here also keeps the division below from running with a zero total when every
        // value is zero.
        if (CommonUtils.isZeroValue(value)) {
            return 0.0f;
        }
        // Divides absolute amounts to 2 decimal places rounding HALF_DOWN, so 2 of 3 gives 0.67 and 1 of 3 gives 0.33; a negative value counts by its
        // size.
        BigDecimal share = new BigDecimal(value).abs().divide(new BigDecimal(first).abs().add(new BigDecimal(second).abs()).add(new BigDecimal(third).abs()).add(new BigDecimal(fourth).abs()).add(new BigDecimal(fifth).abs()), 2, BigDecimal.ROUND_HALF_DOWN);
        // The share is scaled to 100, truncated to an int, then raised to at least the weight:
        // values 1 and 999 give 0.00 and 1.00, so 0 is lifted to the ratio 1.0 and 100 stays,
        // totalling 101 until distributeRemainder takes 1 from the 100.
        return Math.max((int) (share.floatValue() * 100), weight);
    }

    private void initWeights() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20151, (Class[]) null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20151, (Class[]) null, Void.TYPE);
            return;
        }
        // A value CommonUtils.isZeroValue reports as zero gets weight 0, so its slot stays at 0
        // instead of being raised to ratio.
        this.firstWeight = CommonUtils.isZeroValue(this.firstValue) ? 0.0f : this.ratio;
        this.secondWeight = CommonUtils.isZeroValue(this.secondValue) ? 0.0f : this.ratio;
        this.thirdWeight = CommonUtils.isZeroValue(this.thirdValue) ? 0.0f : this.ratio;
        this.fourthWeight = CommonUtils.isZeroValue(this.fourthValue) ? 0.0f : this.ratio;
        this.fifthWeight = CommonUtils.isZeroValue(this.fifthValue) ? 0.0f : this.ratio;
    }

    /**
     * Read after build; the getters return stored results and never recompute.
     */
    public float getFirstPercent() {
        return this.firstPercent;
    }

    public float getSecondPercent() {
        return this.secondPercent;
    }

    public float getThirdPercent() {
        return this.thirdPercent;
    }

    public float getFourthPercent() {
        return this.fourthPercent;
    }

    public float getFifthPercent() {
        return this.fifthPercent;
    }
}
