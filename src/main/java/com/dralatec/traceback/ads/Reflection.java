package com.dralatec.traceback.ads;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wraps the reflection operations used by this library: loading classes,
 * creating instances, looking up methods and logging lookup failures.
 */
@SuppressWarnings("unchecked")
public class Reflection {


    /**
     * Loads a class from it's fully qualified name.
     *
     * @param className  fully qualified name of the class to load
     * @param showErrors whether to log an error when the class isn't loaded.
     * @return an object representing the class data if it's found,
     *         <code>null</code> otherwise.
     */
    public static Class loadClass(String className, boolean showErrors) {
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            if (showErrors) {
                ErrorLogger.logError(
                        decodeString(true, new int[]{}, "").intern(),
                        decodeString(false, new int[]{}, "").intern() + className
                                + decodeString(false, new int[]{}, "").intern(),
                        e, false);
            }
            return null;
        }
    }

    /**
     * Creates an object instance of type clazz, using the constructor whose
     * parameter types are ctorArgTypes and the arguments given by ctorArgs.
     *
     * @param clazz        Create an instance of this class
     * @param ctorArgs     constructor arguments array
     * @param ctorArgTypes constructor argument types
     * @throws Exception happens when this isn't possible using reflection.
     */
    public static Object newInstanceWithTypes(Class clazz, List<Object> ctorArgs, Class... ctorArgTypes) throws Exception {
        Constructor constructor = clazz.getConstructor(ctorArgTypes);
        return constructor.newInstance(ctorArgs.toArray());
    }

    /**
     * Creates an object instance of type "clazz" using the first public
     * constructor whose parameter count matches "ctorArgs" and whose
     * parameters can take the given arguments.
     *
     * @param clazz    create instance of this class
     * @param ctorArgs constructor arguments array
     * @throws Exception happens when no constructor matches or the instance can't be created.
     */
    public static Object newInstanceByArgs(Class clazz, List<Object> ctorArgs) throws Exception {
        Constructor ctor = null;
        for (Constructor constructor : clazz.getConstructors()) {
            if ((constructor.getParameterTypes().length == ctorArgs.size()) &&
                    argsAssignable(constructor.getParameterTypes(), ctorArgs)) {
                ctor = constructor;
                break;
            }
        }

        return ctor.newInstance(ctorArgs.toArray());
    }

    /**
     * Finds a method of "caller" that matches "methodName"
     * and whose arguments can be passed by the list in "args" (could be empty list).
     * Found methods are cached by owner class, lookup on the class object or an instance, name and argument types.
     * Note that this method may fail to find a method with the given array of types if
     * there are several methods with the same name that case fit the criteria.
     * Remember that for generically typed methods that are passed a value that extends from
     * Object, "findMethod" may return, "false" positives.
     *
     * @param caller     in this object context we look for the method.
     * @param methodName is the method name we're looking (Check caller).
     * @param args       are the method arguments that should be passed.
     * @return "null", if no method was found, otherwise the method.
     */
    public static Method findMethod(Object caller, String methodName, List<Object> args) {
        MethodKey key = new MethodKey(caller, methodName, toArgTypes(args));
        Method m = methodCache.get(key);
        if (m != null) {
            if (argsAssignable(m.getParameterTypes(), args)) {
                return m;
            } else {
                ErrorLogger.logError(decodeString(true, new int[]{}, "").intern(),
                        decodeString(false, new int[]{}, "").intern() + key, null, false);
            }
        }

        if (caller instanceof Class) {
            m = scanMethods((Class) caller, methodName, args, true);
            if (m == null) {
                // If m is still null - we maybe calling a method
                // from the Class instance (getName, for example)
                m = findInstanceMethod(Class.class, methodName, args);
            }
        } else {
            m = findInstanceMethod(caller, methodName, args);
        }

        if (m != null) {
            methodCache.put(key, m);
        }

        return m;
    }

    /**
     * Converts the arguments to their runtime types. If an object is null,
     * we replace it with "Object".
     *
     * @param args is the list of parameters we want to get the types for.
     * @return the list of types for all the given arguments.
     */
    private static List<Class> toArgTypes(List<Object> args) {
        List<Class> argsTypes = new ArrayList<Class>();
        for (Object o : args) {
            if (o == null) {
                argsTypes.add(Object.class);
            } else {
                argsTypes.add(o.getClass());
            }
        }

        return argsTypes;
    }

    /**
     * Searches "caller" for an instance method.
     *
     * @param caller     is our class instance we're going to search for a method.
     * @param methodName is the method's name we are looking for.
     * @param args       are the arguments that should be passed to the method.
     * @return "null", if no method was found, otherwise the method.
     */
    private static Method findInstanceMethod(Object caller, String methodName, List<Object> args) {
        return scanMethods(caller.getClass(), methodName, args, false);
    }

    /**
     * Scans the methods of "clazz" for a method with the name "methodName"
     * whose arguments as given in "args" can be passed to it. "findStatic",
     * differentiates static methods and instance methods.
     *
     * Note that the method may fail to find a method with the given array of types if
     * there are several methods with the same name that case fit the criteria.
     * Remember that for generically typed methods that are passed a value that extends from
     * Object, "findMethod" may return, "false" positives.
     *
     * @param clazz      to scan for the method
     * @param methodName is the method's name we are looking for.
     * @param args       are the arguments that should be passed to the method.
     * @param findStatic whether we want to get a static method or not.
     * @return "null", if no method was found, otherwise the method.
     */
    private static Method scanMethods(Class clazz, String methodName, List<Object> args, boolean findStatic) {
        Method[] methods = clazz.getMethods();
        for (Method method : methods) {
            if (method.getName().equals(methodName) &&
                    (method.getParameterTypes().length == args.size()) &&
                    (Modifier.isStatic(method.getModifiers()) == findStatic) &&
                    argsAssignable(method.getParameterTypes(), args)) {
                return method;
            }
        }

        return null;
    }

    /**
     * Checks assignability of arguments to method. Distinguishes between
     * primitives and wrappers of primitives.
     *
     * @param methodParamTypes are the method parameter types we're checking assignability for.
     * @param values           is the list of arguments we're trying to pass to the method.
     * @return {@code true} if arguments and method parameters are assignable, {@code false} otherwise.
     */
    private static boolean argsAssignable(Class[] methodParamTypes, List<Object> values) {
        for (int methodParamCounter = 0; methodParamCounter < methodParamTypes.length; ++methodParamCounter) {
            Object value = values.get(methodParamCounter);
            if (value == null) {
                if (!Object.class.isAssignableFrom(methodParamTypes[methodParamCounter])) {
                    return false;
                }
            }

            if (value != null && !isValueAssignable(methodParamTypes[methodParamCounter], value)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks assignability of value to method parameter.
     * Distinguishes between primitives and wrappers of primitives.
     *
     * @param methodParamType is the method parameters type we're checking assignability for.
     * @param value           is the argument we're trying to pass to the method parameter.
     * @return {@code true} if value and method param are assignable, {@code false} otherwise.
     */
    private static boolean isValueAssignable(Class methodParamType, Object value) {
        Class valueClass = value.getClass();
        if ((methodParamType.isAssignableFrom(byte.class) && valueClass.isAssignableFrom(Byte.class)) ||
                (methodParamType.isAssignableFrom(short.class) && valueClass.isAssignableFrom(Short.class)) ||
                (methodParamType.isAssignableFrom(short.class) && valueClass.isAssignableFrom(Byte.class)) ||
                (methodParamType.isAssignableFrom(int.class) && valueClass.isAssignableFrom(Integer.class)) ||
                (methodParamType.isAssignableFrom(int.class) && valueClass.isAssignableFrom(Short.class)) ||
                (methodParamType.isAssignableFrom(int.class) && valueClass.isAssignableFrom(Byte.class)) ||
                (methodParamType.isAssignableFrom(long.class) && valueClass.isAssignableFrom(Long.class)) ||
                (methodParamType.isAssignableFrom(long.class) && valueClass.isAssignableFrom(Integer.class)) ||
                (methodParamType.isAssignableFrom(long.class) && valueClass.isAssignableFrom(Short.class)) ||
                (methodParamType.isAssignableFrom(long.class) && valueClass.isAssignableFrom(Byte.class)) ||
                (methodParamType.isAssignableFrom(float.class) && valueClass.isAssignableFrom(Float.class)) ||
                (methodParamType.isAssignableFrom(float.class) && valueClass.isAssignableFrom(Long.class)) ||
                (methodParamType.isAssignableFrom(float.class) && valueClass.isAssignableFrom(Integer.class)) ||
                (methodParamType.isAssignableFrom(float.class) && valueClass.isAssignableFrom(Short.class)) ||
                (methodParamType.isAssignableFrom(float.class) && valueClass.isAssignableFrom(Byte.class))) {
            return true;
        }

        if (methodParamType.isAssignableFrom(double.class) && valueClass.isAssignableFrom(Double.class)) {
            return true;
        }

        if (methodParamType.isAssignableFrom(double.class) && valueClass.isAssignableFrom(Float.class)) {
            return true;
        }

        if (methodParamType.isAssignableFrom(double.class) && valueClass.isAssignableFrom(Long.class)) {
            return true;
        }

        if (methodParamType.isAssignableFrom(double.class) && valueClass.isAssignableFrom(Integer.class)) {
            return true;
        }

        if (methodParamType.isAssignableFrom(double.class) && valueClass.isAssignableFrom(Short.class)) {
            return true;
        }

        if (methodParamType.isAssignableFrom(double.class) && valueClass.isAssignableFrom(Byte.class)) {
            return true;
        }

        if (methodParamType.isAssignableFrom(boolean.class) && valueClass.isAssignableFrom(Boolean.class)) {
            return true;
        }

        if ((methodParamType != null) && methodParamType.isAssignableFrom(valueClass)) {
            return true;
        }

        return false;
    }

    /**
     * Searches for a public method by name & argument types named
     * methodName in object o. If o is a class and no suitable method
     * is found in it, we search in Class itself.
     *
     * @param o          is the instance class we want the method for.
     * @param methodName is the method name for which we are searching.
     * @param argsTypes  holds the types of the arguments that get passed to the method.
     * @return a method that coincides with the given attributes, or null if none was found.
     */
    public static Method getMethodByTypes(Object o, String methodName, List<Class> argsTypes) {
        try {
            final int size = argsTypes.size();
            Class[] types = new Class[size];
            for (int i = 0; i < argsTypes.size(); ++i) {
                types[i] = argsTypes.get(i);
            }

            if (o instanceof Class) {
                try {
                    return ((Class) o).getMethod(methodName, types);
                } catch (NoSuchMethodException e) {
                    return Class.class.getMethod(methodName, types);
                }
            } else {
                return o.getClass().getMethod(methodName, types);
            }
        } catch (NoSuchMethodException e) {
            ErrorLogger.logError(decodeString(true, new int[]{}, "").intern(),
                    decodeString(false, new int[]{}, "\u0001\u0001\u0001\u0001").intern() + methodName
                            + decodeString(false, new int[]{}, "").intern() + o, e, false);
        }

        return null;
    }

    /**
     * Joins two fields arrays.
     *
     * @param fields1 is the first fields array.
     * @param fields2 is the second fields array.
     * @return the joint array of the two given arrays.
     */
    public static Field[] joinFields(Field[] fields1, Field[] fields2) {
        int length1 = fields1.length;
        int length2 = fields2.length;
        Field[] results = new Field[length1 + length2];

        System.arraycopy(fields1, 0, results, 0, length1);
        System.arraycopy(fields2, 0, results, length1, length2);

        return results;
    }

    /**
     * Joins two methods arrays.
     *
     * @param methods1 is the first methods array.
     * @param methods2 is the second methods array.
     * @return the joint array of the two given arrays.
     */
    public static Method[] joinMethods(Method[] methods1, Method[] methods2) {
        int length1 = methods1.length;
        int length2 = methods2.length;
        Method[] results = new Method[length1 + length2];

        System.arraycopy(methods1, 0, results, 0, length1);
        System.arraycopy(methods2, 0, results, length1, length2);

        return results;
    }

    /**
     * Cache for found methods. Once a method is found, we put it
     * in cache, in case we look it up again.
     */
    private static Map<MethodKey, Method> methodCache =
            new ConcurrentHashMap<MethodKey, Method>();

    /**
     * Key of the method cache: owner class, whether the lookup was on the class object, method name and argument types.
     */
    static final class MethodKey {

        private static short[] encodedShorts;
        private static byte[] encodedBytes = {};
        private static int charBase = 954471272;
        private static int lengthBias = 109;
        private static int indexBase = 552179611;

        /**
         * Constructor for method key.
         *
         * @param caller     is the instance in which context we called the method.
         * @param methodName is the name of the method that was called.
         * @param argsTypes  holds the types of the arguments that get passed to the method.
         */
		public MethodKey(Object caller, String methodName, List<Class> argsTypes) {
			if (caller instanceof Class) {
				ownerClass = (Class) caller;
				onClass = true;
			} else {
				ownerClass = caller.getClass();
			}

			this.methodName = methodName;
			paramTypes = argsTypes;
		}

        /**
         * Checks whether two MethodKeys equal.
         * @param o the object to compare to.
         */
		@Override
		public final boolean equals(Object o) {
			if (this == o) return true;
			if ((o == null) || (getClass() != o.getClass())) return false;
			MethodKey methodKey = (MethodKey) o;
			if (!ownerClass.equals(methodKey.ownerClass)) return false;
			if (onClass != methodKey.onClass) return false;
			if (!methodName.equals(methodKey.methodName)) return false;
			return paramTypes.equals(methodKey.paramTypes);
		}

        /**
         * Generates the hash code of the method key.
         * @return the hash code of the method key.
         */
		@Override
		public final int hashCode() {
			int result = ownerClass.hashCode();
			result = 31 * result + methodName.hashCode();
			result = 31 * result + paramTypes.hashCode();
			result = 31 * result + (onClass ? 1 : 0);
			return result;
		}

        /**
         * Describes a method key whose properties include its owner class,
         * the method's name and the arguments' types.
         * @return a string describing this method key.
         */
		@Override
		public final String toString() {
			return new StringBuilder(decode((byte) 8, -92, -954471195, (short) 0, -552179611).intern())
				   .append(decode((byte) 74, -96, -954471163, (short) 0, -552179595).intern()).append(ownerClass)
				   .append(decode((byte) -39, -94, -954471228, (short) 0, -552179583).intern()).append(methodName).append('\'')
				   .append(decode((byte) -100, -95, -954471228, (short) 0, -552179569).intern()).append(paramTypes).append('}')
				   .toString();
		}

		/**
		 * Decodes a string from the encoded tables: each next char is the
		 * previous one plus a table entry xored with xorKey.
		 */
		private static String decode(byte xorKey, int lengthSeed, int firstChar, short delta, int index) {
			StringBuilder builder = new StringBuilder();
			int length = lengthSeed + lengthBias;
			boolean lengthFromTable = length == -1;
			if (lengthFromTable) {
				byte[] bytes = encodedBytes;
				if (bytes != null) {
					length = (byte) (bytes[indexBase + index] + lengthBias);
				} else {
					length = (short) (encodedShorts[indexBase + index] + lengthBias);
				}
			}
			if (length > 0) {
				int position = index + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
				char c = (char) (firstChar + charBase);
				builder.append(c);
				for (int count = 1; count < length; count++) {
					byte[] bytes = encodedBytes;
					int next;
					short step;
					if (bytes != null) {
						next = position - 1;
						step = (byte) ((position < bytes.length ? bytes[position] : 0) + delta); // a missing table reads as zeros
					} else {
						short[] shorts = encodedShorts;
						next = position - 1;
						step = (short) (shorts[position] + delta);
					}
					c += step ^ xorKey;
					position = next;
					builder.append(c);
				}
			}
			return builder.toString();
		}

        /**
         * Indicates the class in which the method is declared.
         */
		private Class ownerClass;

        /**
         * Whether the method was looked up on the class object itself: its static methods, or those of Class.
         */
		private boolean onClass;

        /**
         * The name of the method.
         */
		private String methodName;

		/**
		 * Types of the parameters passed to the method.
         */
        private List<Class> paramTypes;

}

	/**
	 * Checks whether class <code>c</code> is in package
	 * or one of the subpackages of the list <code>packageNames</code>.
	 * An empty package name matches classes without a package or in the default package.
	 * @param c class we check
	 * @param packageNames list of package names
	 * @return false if the class is null; true if the list is null or empty,
	 * or the class is included in one of the packages or sub-packages of the listed packages
	 */
	public static boolean isInExcludedPackage(Class c, List<String> packageNames) {
		if (c == null) {
			return false;
		}

		if (packageNames == null) {
			return true;
		}

		if (packageNames.isEmpty()) {
			return true;
		}

		for (final String packageName : packageNames) {
			if ((packageName.equals("") && ((c.getPackage() == null) || c.getPackage().getName().equals("")))
				|| (!packageName.equals("") && (c.getName().startsWith(packageName)))) {
				return true;
			}
		}

		if (! Reflection.class.getName().startsWith(decodeString(false, new int[]{}, "").intern())) {
			if ((Reflection.class.getPackage() == null) && (c.getPackage() == null)) {
				return true;
			}

			if ((Reflection.class.getPackage() != null) && Reflection.class.getPackage().equals(c.getPackage())) {
				return true;
			}

			return false;
		}

		return false;
	}

    static {
        initDecodeTable();
    }

    private static char[] decodeTable;

    static void initDecodeTable() {
        decodeTable = new char[] {
        };
    }

    /**
     * Decodes a string from the decode table. args holds the table offset,
     * the length, a value subtracted from every char and a left rotation.
     */
    private static String decodeString(boolean reverse, int[] args, String key) {
        try {
            byte[] source = (key != null) ? key.getBytes("ISO-8859-1") : null;

            args = java.util.Arrays.copyOf(args, Math.max(4, args.length)); // a missing table reads as zeros
            int offset = args[0];
            int length = args[1];
            int shift = args[2];
            int rotation = args[3];

            char[] buffer = new char[length];
            System.arraycopy(decodeTable, offset, buffer, 0, length);
            if (source != null) {
                char[] decodedChars = new char[length];
                char previous = '\0';
                for (int pos = 0; pos < length; pos++) {
                    if (source[pos] == 1) {
                        decodedChars[pos] = (char) ((buffer[pos] << 1) + 1 - previous);
                    } else {
                        decodedChars[pos] = (char) ((buffer[pos] << 1) - previous);
                    }
                    previous = decodedChars[pos];
                }

                buffer = decodedChars;
            }

            // rotate the chars left by "rotation" positions
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(buffer, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, buffer, split, rotation);
                System.arraycopy(copy, rotation, buffer, 0, split);
            }

            char[] finalValue;
            if (reverse) {
                finalValue = new char[length];
                for (int pos = 0; pos < length; pos++) {
                    finalValue[pos] = buffer[length - pos - 1];
                }
            } else {
                finalValue = buffer;
            }

            if (shift > 0) {
                for (int pos = 0; pos < length; pos++) {
                    finalValue[pos] -= args[2];
                }
            }
            return new String(finalValue);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
