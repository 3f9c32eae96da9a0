/*
 * Click handler that toggles the button toward the target state the button itself reports; no
 * state is kept in this listener.
 */
package unnamed;

import android.view.View;

import com.garbera.framework.widget.ToggleButton;

public class ToggleButtonClickListener implements View.OnClickListener {

    final ToggleButton button;

    public ToggleButtonClickListener(ToggleButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.toggle(ToggleButton.getTargetState(button));
    }
}
