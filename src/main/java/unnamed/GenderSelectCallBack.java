/*
 * Maps the label chosen on the wheel to a sex code on MeActivity: the three labels map to -1, 0
 * and 1.
 */
package unnamed;

import com.garnonor.ecommerce.me.view.activity.MeActivity;
import com.garnonor.framework.widget.WheelSelectCallBack;

public class GenderSelectCallBack implements WheelSelectCallBack {
	
	final MeActivity activity;
	
	public GenderSelectCallBack(final MeActivity activity) {
        this.activity = activity;
    }
	
    @Override
    public void onCallback(int position, final Object... terms) {
        // terms[0] must be a String; the label is shown even when it matches none of the three,
        // and in that case sex is left unchanged.
        final String gender = (String) terms[0];
        MeActivity.getGenderText(this.activity).setText(gender);
        if (gender.equals("神秘  UNKONW")) {
            MeActivity.setSex(this.activity, "-1");
        }
        if (gender.equals("女性  FEMALE")) {
            MeActivity.setSex(this.activity, "0");
        }
        if (gender.equals("男性  MALE")) {
            MeActivity.setSex(this.activity, "1");
        }
    }
}
