/*
 * Decides whether a field access event passes a rule: first an optional type test set by
 * MatcherBuilder, then an optional named function looked up on the AdListenerHub. The three
 * TypeMatcher forms differ in what they inspect: the runtime value, or the declared field type,
 * compared either exactly or by assignability.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public final class ConditionMatcher {
	private TypeMatcher typeMatcher;
	private String handlerName;

	public final boolean matches(FieldAccessor event, VariableScope scope, AdListenerHub hub, List<Object> list) {
		if (this.typeMatcher != null && !this.typeMatcher.accepts(event)) {
			return false;
		}

		if (this.handlerName != null) {
			// A name with no function on the hub counts as a pass, as does having no name at all.
			MethodRef function = hub.getAdUnit(this.handlerName);
			if (function != null) {
				// Copying leaves the caller's list unchanged; the event goes first, so the
				// function sees it as argument 0.
				List<Object> objList = new ArrayList<Object>(list);
				objList.add(0, event);
				if (function.execute(scope, hub, objList).toBoolean()) {
					return true;
				}
				return false;
			}
		}

		return true;
	}

	static final class InstanceMatcher extends TypeMatcher {
		InstanceMatcher(Class cls) {
			super(cls);
		}

		@Override
		final boolean accepts(FieldAccessor event) {
			// Checks the value held, so a field declared as Object that holds a String passes
			// instanceOf(String.class).
			return getType().isInstance(event.getValue());
		}
	}

	static final class ExactTypeMatcher extends TypeMatcher {
		ExactTypeMatcher(Class cls) {
			super(cls);
		}

		@Override
		public final boolean accepts(FieldAccessor event) {
			return getType().equals(event.getField().getType());
		}
	}

	static final class AssignableMatcher extends TypeMatcher {
		AssignableMatcher(Class cls) {
			super(cls);
		}

		@Override
		public final boolean accepts(FieldAccessor event) {
			// Passes when the declared type is cls or a subtype, e.g. subclassOf(Object.class)
			// accepts any field of reference type.
			return getType().isAssignableFrom(event.getField().getType());
		}
	}

	abstract static class TypeMatcher {
		private Class type;

		TypeMatcher(Class cls) {
			this.type = cls;
		}

		final Class getType() {
			return this.type;
		}

		abstract boolean accepts(FieldAccessor event);
	}

	/**
	 * Each type method replaces the previous type test, so only the last call counts; build
	 * returns the same instance every time, so later builder calls still change it.
	 */
	public static final class MatcherBuilder {
		private ConditionMatcher result = new ConditionMatcher();

		public final MatcherBuilder subclassOf(Class cls) {
			result.typeMatcher = new ConditionMatcher.AssignableMatcher(cls);
			return this;
		}

		public final MatcherBuilder exactType(Class cls) {
			result.typeMatcher = new ConditionMatcher.ExactTypeMatcher(cls);
			return this;
		}

		public final MatcherBuilder instanceOf(Class cls) {
			result.typeMatcher = new ConditionMatcher.InstanceMatcher(cls);
			return this;
		}

		public final MatcherBuilder named(String str) {
			result.handlerName = str;
			return this;
		}

		public final ConditionMatcher build() {
			return result;
		}
	}
}
