package app.config

import org.junit.Assert.assertEquals
import org.junit.Test

class ValidationResultTest {

    @Test
    fun theDefaultsFormFillsOnlyTheMaskedFields() {
        assertEquals(ValidationResult(true, ""), ValidationResult())
        assertEquals(ValidationResult(true, "Enter a name"), ValidationResult(false, "Enter a name", 1))
        assertEquals(ValidationResult(false, ""), ValidationResult(false, "Enter a name", 2))
    }
}
