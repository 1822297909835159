/*
 * Keeps a stack of field lists, one per nested scope. The constructor opens the outermost scope,
 * addField and removeField act on the innermost, and enterScope and exitScope push and pop a list.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls to enterScope and exitScope must stay balanced. getScopes returns the live list, so
 * callers see later changes.
 */
public final class FieldScopeStack{private List<List<Field>> scopes;private int depth;public FieldScopeStack(){this.scopes=new ArrayList<>();this.depth=-1;this.depth++;this.scopes.add(this.depth,new ArrayList());}final void addField(Field field){this.scopes.get(this.depth).add(field);}final void removeField(Field field){this.scopes.get(this.depth).remove(field);}final void enterScope(){this.depth++;this.scopes.add(this.depth,new ArrayList());}final void exitScope(){this.scopes.remove(this.depth);this.depth--;}final List<List<Field>> getScopes(){return this.scopes;}}
