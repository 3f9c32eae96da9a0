/*
 * Maps each EventType constant's ordinal to a fixed case number, ADD to 1 and DEL to 2, so code
 * can switch on event types by ordinal. Every other constant keeps 0.
 */
package unnamed;

import com.garnonor.ecommerce.common.eventbus.EventType;

public class EventTypeSwitchMap
{
    public static final int[] $SwitchMap$com$garnonor$ecommerce$common$eventbus$EventType = new int[EventType.values().length];

    static
    {
        // Catching NoSuchFieldError lets the class still load if a constant is absent at run time,
        // and that slot stays 0.
        try
        {
            $SwitchMap$com$garnonor$ecommerce$common$eventbus$EventType[EventType.ADD.ordinal()] = 1;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$garnonor$ecommerce$common$eventbus$EventType[EventType.DEL.ordinal()] = 2;
        }
        catch(NoSuchFieldError nosuchfielderror1) { }
    }

    public EventTypeSwitchMap()
    {
    }
}
