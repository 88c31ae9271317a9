/*
 * Builds, once at class load, a table from each TicketAttributeTypeDto ordinal to a small case
 * index, so a switch over the enum can branch on fixed numbers.
 */
package ticketmap;

import com.solvira.ticketing.ticket.data.model.ticket.TicketAttributeTypeDto;

/** Maps {@link TicketAttributeTypeDto} ordinals to switch case indexes. */
public abstract class TicketAttributeTypeMap {
    public static final int[] $SwitchMap$com$solvira$ticketing$ticket$data$model$ticket$TicketAttributeTypeDto;

    static {
        // Sized to the enum's constant count at run time; slots not set below stay 0, which
        // matches no case.
        int[] map = new int[TicketAttributeTypeDto.values().length];
        // Each lookup is guarded separately, so a constant absent at run time raises
        // NoSuchFieldError, is skipped, and leaves its slot at 0.
        try {
            map[TicketAttributeTypeDto.CHECKBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TicketAttributeTypeDto.DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TicketAttributeTypeDto.DECIMAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TicketAttributeTypeDto.DROPDOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TicketAttributeTypeDto.MULTI_SELECT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TicketAttributeTypeDto.NUMERIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TicketAttributeTypeDto.TEXT_MULTILINE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solvira$ticketing$ticket$data$model$ticket$TicketAttributeTypeDto = map;
    }
}
