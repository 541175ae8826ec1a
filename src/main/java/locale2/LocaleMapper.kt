/*
 * Turns source locale entries into FontEntry items. Each item holds the locale code, a capitalized
 * display name and a selected flag, and that flag is set only by mapEntity.
 */
package locale2

import app.mapping.EntityMapper
import model.FontEntry
import io.selvimex.fonts.source.data.entities.locales.SourceLocale
import java.util.Locale

class LocaleMapper : EntityMapper<SourceLocale, FontEntry> {
	override fun mapEntity(
		entity: SourceLocale,
		extra: Any?
	): FontEntry {
		// When extra is a String, it is compared with the code to decide whether this entry is
		// marked selected.
		return FontEntry(entity.code, formatLanguageName(entity), (extra as? String? ?: "") == entity.code)
	}
	
	override fun convertEntity(entity: SourceLocale): FontEntry {
		return FontEntry(entity.code, formatLanguageName(entity), false)
	}
	
	fun formatLanguageName(entity: SourceLocale): String {
		val displayLanguage =
			if (entity.code == "Base") Locale.ENGLISH
			else Locale(entity.code)
		var displayLanguageName = displayLanguage.displayLanguage
		if (displayLanguageName.isNotEmpty()) {
			displayLanguageName = StringBuilder()
				.append(
					displayLanguageName[0].toString().uppercase(Locale.ROOT).let { s ->
						when {
							// Uppercasing can expand one character into several. For example, "ß"
							// becomes "SS" and is then written as "Ss". 'ŉ' keeps its full
							// uppercase form, and a single-character result uses titlecase
							// instead.
							s.length > 1 ->
								if (displayLanguageName[0] == 'ŉ') s
								else s[0] + s.substring(1).lowercase(Locale.ROOT)
							else -> displayLanguageName[0].titlecase()
						}
					}
				)
				.append(displayLanguageName.substring(1))
				.toString()
		}
		return displayLanguageName
	}
}
