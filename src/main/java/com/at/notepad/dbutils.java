package com.at.notepad;

import anywheresoftware.b4a.BA;

/**
 * Code module: database helpers. Column values go in as parameters; table names and WHERE clauses
 * come from the app's own code.
 */
public class dbutils {
public static String _process_globals() throws Exception{
return "";
}
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _execquery(BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _query) throws Exception{
return _sql.ExecQuery(_query);
}
/**
 * The first row as a Map keyed by column name; an uninitialized Map when there is no row.
 */
public static anywheresoftware.b4a.objects.collections.Map _executemap2(BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _query) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _res = null;
int _i = 0;
_cur = _sql.ExecQuery(_query);
_res = new anywheresoftware.b4a.objects.collections.Map();
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_res.Initialize();
for (_i = 0;_i < _cur.getColumnCount();_i++) {
_res.Put((Object)(_cur.GetColumnName(_i)),(Object)(_cur.GetString2(_i)));
}
};
_cur.Close();
return _res;
}
/**
 * Inserts the map's keys and values as one row of _table and returns the new row's id.
 */
public static long _insertmap2(BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _table,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
StringBuilder _cols = new StringBuilder();
StringBuilder _marks = new StringBuilder();
anywheresoftware.b4a.objects.collections.List _args = null;
int _i = 0;
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
for (_i = 0;_i < _map.getSize();_i++) {
_cols.append(_i==0 ? "" : ", ").append("[").append(_map.GetKeyAt(_i)).append("]");
_marks.append(_i==0 ? "?" : ", ?");
_args.Add(_map.GetValueAt(_i));
}
_sql.ExecNonQuery2("INSERT INTO ["+_table+"] ("+_cols+") VALUES ("+_marks+")",_args);
return (long) (BA.ObjectToNumber(_sql.ExecQuerySingleResult("SELECT last_insert_rowid()")));
}
/**
 * Sets the map's columns to its values in the rows of _table that _where selects.
 */
public static String _updaterecord3(BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _table,anywheresoftware.b4a.objects.collections.Map _map,String _where) throws Exception{
StringBuilder _sets = new StringBuilder();
anywheresoftware.b4a.objects.collections.List _args = null;
int _i = 0;
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
for (_i = 0;_i < _map.getSize();_i++) {
_sets.append(_i==0 ? "" : ", ").append("[").append(_map.GetKeyAt(_i)).append("] = ?");
_args.Add(_map.GetValueAt(_i));
}
_sql.ExecNonQuery2("UPDATE ["+_table+"] SET "+_sets+" "+_where,_args);
return "";
}
/**
 * Rebuilds the table's indexes and compacts the database file.
 */
public static String _compactandrepair(BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _table) throws Exception{
_sql.ExecNonQuery("REINDEX ["+_table+"]");
_sql.ExecNonQuery("VACUUM");
return "";
}
/**
 * Doubles the single quotes, so the text can stand between quotes in an SQL string.
 */
public static String _sqliteescape(BA _ba,String _text) throws Exception{
return _text.replace("'","''");
}
}
