/*
 * Reflection helpers that return null instead of throwing, plus a byte-escaping routine. Every
 * reflection call first checks whether CrashReporter already tracks this class. If it does, the
 * call returns null at once. Otherwise, expected lookup or invoke failures are swallowed, and any
 * other throwable is reported to CrashReporter before returning null.
 */
package reflection

import bytedata.ByteChunk
import crashreporting.CrashReporter
import flags.FlagHolder
import markers.NamedMarker
import suppliers.SupplierRegistry
import suppliers.ValueSupplier
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils : ValueSupplier {
	val nullValue = NamedMarker("NULL")
	
	/**
	 * Printable ASCII passes through unchanged. Control characters, quotes and backslash get
	 * C-style escapes, and every other byte becomes a backslash with three octal digits.
	 */
	fun escape(bytes: ByteChunk): String {
		val sb = StringBuilder(bytes.size())
		
		for (i in 0 until bytes.size()) {
			when (val b = bytes.byteAt(i).toInt()) {
				0x07 -> sb.append("\\a")
				0x08 -> sb.append("\\b")
				0x09 -> sb.append("\\t")
				0x0a -> sb.append("\\n")
				0x0b -> sb.append("\\v")
				0x0c -> sb.append("\\f")
				0x0d -> sb.append("\\r")
				0x22 -> sb.append("\\\"")
				0x27 -> sb.append("\\'")
				0x5c -> sb.append("\\\\")
				else -> if (b in 0x20..0x7e) {
					sb.append(b.toChar())
				} else {
					// Non-printable bytes become a three-digit octal escape
					sb.append('\\')
					// The masks keep each digit in range even when b is negative. For example, -1
					// gives 3, 7, 7, which is written as \377.
					sb.append((((b ushr 6) and 3) + 48).toChar())
					sb.append((((b ushr 3) and 7) + 48).toChar())
					sb.append(((b and 7) + 48).toChar())
				}
			}
		}
		return sb.toString()
	}
	
	fun loadClass(className: String): Class<*>? {
		// Once CrashReporter tracks this class, this and every other reflection helper stop doing
		// any work.
		return if (CrashReporter.isTracked(ReflectionUtils::class.java)) {
			null
		} else {
			try {
				Class.forName(className)
			} catch (ignored: ClassNotFoundException) {
				null
			} catch (e: Throwable) {
				CrashReporter.reportCrash(e, ReflectionUtils::class.java)
				null
			}
		}
	}
	
	fun findDeclaredMethod(cls: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
		return if (CrashReporter.isTracked(ReflectionUtils::class.java)) {
			null
		} else {
			try {
				try {
					// getDeclaredMethod finds methods of any visibility declared on cls itself,
					// but not inherited ones.
					cls.getDeclaredMethod(name, *parameterTypes)
				} catch (ignored: NoSuchMethodException) {
					null
				}
			} catch (e: Throwable) {
				CrashReporter.reportCrash(e, ReflectionUtils::class.java)
				null
			}
		}
	}
	
	fun findMethod(
		cls: Class<*>,
		name: String,
		vararg parameterTypes: Class<*>
	): Method? {
		return if (CrashReporter.isTracked(ReflectionUtils::class.java)) {
			null
		} else {
			try {
				try {
					// getMethod finds only public methods, including inherited ones.
					cls.getMethod(name, *parameterTypes)
				} catch (ignored: NoSuchMethodException) {
					null
				}
			} catch (e: Throwable) {
				CrashReporter.reportCrash(e, ReflectionUtils::class.java)
				null
			}
		}
	}
	
	fun invokeMethod(cls: Class<*>, method: Method, obj: Any?, vararg args: Any?): Any? {
		return if (CrashReporter.isTracked(ReflectionUtils::class.java)) {
			null
		} else {
			try {
				try {
					try {
						// A null obj is passed through for static methods. A non-null obj of the
						// wrong type fails the cast, and the outer catch reports it, as it does
						// wrong arguments.
						method.invoke(if (obj == null) null else cls.cast(obj), *args)
					} catch (ignored: IllegalAccessException) {
						null
					}
				} catch (ignored: InvocationTargetException) {
					null
				}
			} catch (e: Throwable) {
				CrashReporter.reportCrash(e, ReflectionUtils::class.java)
				null
			}
		}
	}
	
	override fun supplyValue(): Any? {
		val registered = SupplierRegistry.current
		// Reads the current value from the shared FlagHolder's flags.
		return FlagHolder.instance.flags().readValue()
	}
}
