/*
 * Spring listener that, on every spring update, passes the spring's current value to the toggle
 * button through its static update method; other spring events keep the default empty handling.
 */
package unnamed;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.garbera.framework.widget.ToggleButton;

public class ToggleButtonSpringListener extends SimpleSpringListener {

    final ToggleButton button;

    public ToggleButtonSpringListener(ToggleButton button) {
        this.button = button;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        double value = spring.getCurrentValue();
        ToggleButton.updateSpringValue(button, value);
    }
}
