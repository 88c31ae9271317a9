package support.ticket.model

enum class CustomFieldType {
    TEXT,
    TEXT_MULTILINE,
    NUMERIC,
    DECIMAL,
    DATE,
    DROPDOWN,
    MULTI_SELECT,
    CHECKBOX,
}
