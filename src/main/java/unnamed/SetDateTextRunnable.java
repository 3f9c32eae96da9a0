/*
 * Writes a shortened text into MeActivity's nickname field and moves the cursor to its end.
 */
package unnamed;

import com.garnonor.ecommerce.me.view.activity.MeActivity;

class SetDateTextRunnable implements Runnable
{
	final MeDateCallback parent;
    final String text;
    
	SetDateTextRunnable(final MeDateCallback self, final String text) {
        this.parent = self;
        this.text = text;
    }
	
	// cuts the text back to its first 10 characters
	@Override
	public void run() {
        // text must have at least 10 characters, otherwise substring throws
        // StringIndexOutOfBoundsException.
        MeActivity.getNickNameEdit(this.parent.activity).setText(this.text.substring(0, 10));
        MeActivity.getNickNameEdit(this.parent.activity).setSelection(10);
    }
	
}
