/*
 * Maps one row of table CENOPE_COTA_GRUPOS to an object and provides insert, update, delete,
 * single-row read, searches and aggregate queries over JDBC. Each setter updates two bitmasks.
 * __flagsMod marks columns changed since the last load or write, and __flagsNul marks columns that
 * hold SQL NULL. insert and update build their SQL from the modified columns only, while
 * loadResultSet and successful writes clear the modified mask. OPTIMIST_LOCK works as a version
 * counter: inserts write 1, and update and delete match the current value, throwing
 * GcgcCorruptedRegisterException when no row matches. search loads every row into a Vector,
 * whereas searchIterator streams rows through the nested SQLIterator, which the caller must close.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeCotaGrupos {
    /**
     * Primary key. While the null bit is set it holds 0, and the null state lives only in
     * __flagsNul.
     */
    private long idGrupo;
    private String desGrupo;
    private String codUsuAct;
    private Date fecHorAct;
    private long optimistLock;
    /**
     * Bit layout is 1=ID_GRUPO, 2=DES_GRUPO, 4=COD_USU_ACT, 8=FEC_HOR_ACT, 16=OPTIMIST_LOCK.
     * Starting at -1 sets every bit, so a new object reports every column as null until a setter
     * or loadResultSet clears the bit.
     */
    private byte __flagsNul = -1;
    /**
     * Fixed five-placeholder statement used by insertAll, which binds every column whatever the
     * modified flags say.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO " +
                                                 "CENOPE_COTA_GRUPOS" +
                                                 "(ID_GRUPO," +
                                                 "DES_GRUPO," +
                                                 "COD_USU_ACT," +
                                                 "FEC_HOR_ACT," +
                                                 "OPTIMIST_LOCK) " +
                                                 "VALUES(?,?,?,?,?)";
    /**
     * Matching on OPTIMIST_LOCK as well as the key means a row whose version has moved on is not
     * deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM " +
                                             "CENOPE_COTA_GRUPOS " +
                                             "WHERE ID_GRUPO=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM " +
                                           "CENOPE_COTA_GRUPOS " +
                                           "WHERE ID_GRUPO=?";
    /**
     * Same bit layout as __flagsNul. It starts at 0, so a fresh object has no pending column to
     * write until a setter runs.
     */
    private byte __flagsMod = 0;

/**
 * Returns the idGrupo value.
 * @return The idGrupo value
 */
public long getIdGrupo() {
    return idGrupo;
}

/**
 * Sets the idGrupo value.
 * @param _idGrupo The idGrupo value
 */
public void setIdGrupo(long _idGrupo) {
    idGrupo = _idGrupo;
    // Marks the column for the next insert or update and clears its null bit, because a primitive
    // value is never null.
    __flagsMod|=1;
    __flagsNul&=~1;
}

/**
 * Sets the idGrupo value to null.
 */
public void setNullIdGrupo() {
    // The field gets a 0 placeholder, and the NULL that insert and update send comes from the null
    // bit.
    idGrupo = 0;
    __flagsMod|=1;
    __flagsNul|=1;
}

/**
 * _where is appended to the SQL text as given. See sumByCriteria for how an empty result is
 * reported.
 */
public static double sumIdGrupo(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ID_GRUPO");
}

/**
 * Returns TRUE if the idGrupo value is null, otherwise returns FALSE.
 * @return TRUE if the idGrupo value is null, otherwise returns FALSE
 */
public boolean isNullIdGrupo() {
    return (__flagsNul & 1) != 0;
}
/**
 * Returns "" both for a real null and for the literal string "null", so only isNullDesGrupo tells
 * a NULL column apart from an empty one.
 */
public String getDesGrupo() {
    if (desGrupo == null) {
        return "";
    }
    if (desGrupo.equals("null")) {
        return "";
    }
    return desGrupo;
}
public void setDesGrupo(String _desGrupo) {
    desGrupo = _desGrupo;
    __flagsMod|=2;
    // The ternary yields an int, hence the byte cast. A null argument sets bit 2 and any other
    // value clears it.
    __flagsNul=(byte)(desGrupo==null?__flagsNul|2:__flagsNul&~2);
}
public void setNullDesGrupo() {
    desGrupo = null;
    __flagsMod|=2;
    __flagsNul|=2;
}
public boolean isNullDesGrupo() {
    return (__flagsNul & 2) != 0;
}
public String getCodUsuAct() {
    if (codUsuAct == null) {
        return "";
    }
    if (codUsuAct.equals("null")) {
        return "";
    }
    return codUsuAct;
}
public void setCodUsuAct(String _codUsuAct) {
    codUsuAct = _codUsuAct;
    __flagsMod|=4;
    __flagsNul=(byte)(codUsuAct==null?__flagsNul|4:__flagsNul&~4);
}
public void setNullCodUsuAct() {
    codUsuAct = null;
    __flagsMod|=4;
    __flagsNul|=4;
}
public boolean isNullCodUsuAct() {
    return (__flagsNul & 4) != 0;
}
public Date getFecHorAct() {
    return fecHorAct;
}
public void setFecHorAct(Date _fecHorAct) {
    // The value passes through SQLLanguageHelper.simpleDateWithoutTime, while setFecHorActExtended
    // stores the argument as given.
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    __flagsMod|=8;
    __flagsNul=(byte)(fecHorAct==null?__flagsNul|8:__flagsNul&~8);
}
/**
 * Sets the fecHorAct value with the _fecHorAct value without deleting the time part
 */
public void setFecHorActExtended(Date _fecHorAct) {
    // Stores the caller's Date reference itself, so later changes to that object show up here.
    fecHorAct = _fecHorAct;
    __flagsMod|=8;
    __flagsNul=(byte)(fecHorAct==null?__flagsNul|8:__flagsNul&~8);
}
public void setNullFecHorAct() {
    fecHorAct = null;
    __flagsMod|=8;
    __flagsNul|=8;
}
public boolean isNullFecHorAct() {
    return (__flagsNul & 8) != 0;
}
public long getOptimistLock() {
    return optimistLock;
}
public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    __flagsMod|=16;
    __flagsNul&=~16;
}
public void setNullOptimistLock() {
    optimistLock = 0;
    __flagsMod|=16;
    __flagsNul|=16;
}
public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
}
public boolean isNullOptimistLock() {
    return (__flagsNul & 16) != 0;
}
/**
 * Builds an independent object that keeps the null state of each column. Because every branch
 * calls a setter, all five modified bits end up set, so a following insert writes every column.
 * String values go through the getters, so a non-null "null" string is copied as "". fecHorAct
 * uses the extended setter, so the same Date instance is shared and its time part is kept.
 */
public CenopeCotaGrupos copy() {
    CenopeCotaGrupos newObj = new CenopeCotaGrupos();
    if ((__flagsNul & 1) != 0) {
       newObj.setNullIdGrupo();
    } else {
       newObj.setIdGrupo(getIdGrupo());
    }
    if ((__flagsNul & 2) != 0) {
       newObj.setNullDesGrupo();
    } else {
       newObj.setDesGrupo(getDesGrupo());
    }
    if ((__flagsNul & 4) != 0) {
       newObj.setNullCodUsuAct();
    } else {
       newObj.setCodUsuAct(getCodUsuAct());
    }
    if ((__flagsNul & 8) != 0) {
       newObj.setNullFecHorAct();
    } else {
       newObj.setFecHorActExtended(getFecHorAct());
    }
    if ((__flagsNul & 16) != 0) {
       newObj.setNullOptimistLock();
    } else {
       newObj.setOptimistLock(getOptimistLock());
    }
    return newObj;
}
/**
 * Clears bits 1 to 16, one per column. It runs after a successful insert, insertAll, update or
 * loadResultSet to show that the object matches the row.
 */
protected void resetModifiedFlags() {
    __flagsMod &= ~1;

    __flagsMod &= ~2;

    __flagsMod &= ~4;

    __flagsMod &= ~8;

    __flagsMod &= ~16;
}
/**
 * Called after delete, so every column counts as modified and a later insert writes all of them.
 */
protected void setModifiedFlags() {
    __flagsMod |= 1;

    __flagsMod |= 2;

    __flagsMod |= 4;

    __flagsMod |= 8;

    __flagsMod |= 16;
}
/**
 * Builds an INSERT with only the modified columns, each quoted, plus OPTIMIST_LOCK, which is
 * always included. cFirstTime puts a space before the first item and a comma before each later
 * one. For example, with only bits 2 and 4 modified the column list is '
 * "DES_GRUPO","COD_USU_ACT","OPTIMIST_LOCK"' and the values are ' ?,?,?'.
 */
public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(67);
    StringBuffer strValues = new StringBuffer(15);
    String strSentence;

    char cFirstTime = ' ';
    if ((__flagsMod&1) != 0) {
        strColumns.append(cFirstTime).append('"').append("ID_GRUPO").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
    }
    if ((__flagsMod&2) != 0) {
        strColumns.append(cFirstTime).append('"').append("DES_GRUPO").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
    }
    if ((__flagsMod&4) != 0) {
        strColumns.append(cFirstTime).append('"').append("COD_USU_ACT").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
    }
    if ((__flagsMod&8) != 0) {
        strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
    }
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';
    strSentence = new StringBuffer(42 + strColumns.length() + strValues.length()).append("INSERT INTO CENOPE_COTA_GRUPOS(").append(strColumns).append(") VALUES (").append(strValues).append(")").toString();
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
        ps = _connection.prepareStatement(strSentence);

        // Binding must follow the same bit tests in the same order as the column list. iIndex
        // advances only for included columns, so placeholder positions line up.
        if ((__flagsMod&1) != 0) {
            if ((__flagsNul & 1) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex,idGrupo);
            }
            iIndex++;
        }

        if ((__flagsMod&2) != 0) {
            if ((__flagsNul & 2) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex,desGrupo);
            }
            iIndex++;
        }

        if ((__flagsMod&4) != 0) {
            if ((__flagsNul & 4) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex,codUsuAct);
            }
            iIndex++;
        }

        if ((__flagsMod&8) != 0) {
            if ((__flagsNul & 8) != 0) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                // Bound as a Timestamp from the stored millis, so any time part in fecHorAct
                // reaches the database.
                ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
        }
        // The new row always starts at version 1, whatever optimistLock held, and the object is
        // set to match so a later update or delete finds it.
        ps.setLong(iIndex,1);
        setOptimistLock(1);
        iIndex++;
        ps.executeUpdate();
    } finally {
        if (ps != null) {
            ps.close();
        }
    }
    // Flags are cleared only after executeUpdate succeeds. If an exception is thrown they stay
    // set, so a retry writes the same columns.
    resetModifiedFlags();
    return true;
}
/**
 * Writes all five columns in the order of SQL_INSERT_ALL, using only the null bits. A column never
 * set is still written as NULL because of the initial all-ones mask.
 */
public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
        ps = _connection.prepareStatement(SQL_INSERT_ALL);
        if ((__flagsNul & 1) != 0) {
            ps.setNull(iIndex, Types.NUMERIC);
        } else {
            ps.setLong(iIndex,idGrupo);
        }
        iIndex++;
        if ((__flagsNul & 2) != 0) {
            ps.setNull(iIndex, Types.VARCHAR);
        } else {
            ps.setString(iIndex,desGrupo);
        }
        iIndex++;
        if ((__flagsNul & 4) != 0) {
            ps.setNull(iIndex, Types.VARCHAR);
        } else {
            ps.setString(iIndex,codUsuAct);
        }
        iIndex++;
        if ((__flagsNul & 8) != 0) {
            ps.setNull(iIndex, Types.DATE);
        } else {
            ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
        ps.setLong(iIndex,1);
        setOptimistLock(1);
        iIndex++;
        ps.executeUpdate();
    } finally {
        if (ps != null) {
            ps.close();
        }
    }
    resetModifiedFlags();
    return true;
}
/**
 * Builds an UPDATE from the modified columns plus the next version number, filtered by key and
 * current version. If no data column is modified, no statement runs and the method still returns
 * true.
 */
public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
    String strSentence;
    StringBuffer strSet = new StringBuffer(77);
    PreparedStatement psUpdate;
    short index = 1;
    long lNextOptimistLock = 1;
    boolean hasColumnToUpdate = false;
    char cFirstTime = ' ';
    if ((__flagsMod&1) != 0) {
        strSet.append(cFirstTime);
        strSet.append("ID_GRUPO");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }
    if ((__flagsMod&2) != 0) {
        strSet.append(cFirstTime);
        strSet.append("DES_GRUPO");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }
    if ((__flagsMod&4) != 0) {
        strSet.append(cFirstTime);
        strSet.append("COD_USU_ACT");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }
    if ((__flagsMod&8) != 0) {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_ACT");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    cFirstTime = ',';
    if (hasColumnToUpdate) {
        // The WHERE key is the current idGrupo field. When ID_GRUPO itself was modified, this is
        // the same new value bound in SET.
        strSentence = new StringBuffer(67 + strSet.length()).append("UPDATE CENOPE_COTA_GRUPOS SET ").append(strSet).append(" WHERE ").append("ID_GRUPO=? AND OPTIMIST_LOCK=?").toString();
        index = 1;
        psUpdate = null;
        try {
            psUpdate = _connection.prepareStatement(strSentence);
            if ((__flagsMod&1) != 0) {
            if ((__flagsNul & 1) != 0) {
                psUpdate.setNull(index, Types.NUMERIC);
            } else {
                psUpdate.setLong(index,idGrupo);
            }
                index++;
            }
            if ((__flagsMod&2) != 0) {
            if ((__flagsNul & 2) != 0) {
                psUpdate.setNull(index, Types.VARCHAR);
            } else {
                psUpdate.setString(index,desGrupo);
            }
                index++;
            }
            if ((__flagsMod&4) != 0) {
            if ((__flagsNul & 4) != 0) {
                psUpdate.setNull(index, Types.VARCHAR);
            } else {
                psUpdate.setString(index,codUsuAct);
            }
                index++;
            }
            if ((__flagsMod&8) != 0) {
            if ((__flagsNul & 8) != 0) {
                psUpdate.setNull(index, Types.DATE);
            } else {
                psUpdate.setTimestamp(index,new Timestamp(fecHorAct.getTime()));
            }
                index++;
            }
            // The version counts from 1 to 99 and then wraps. For example, 5 becomes 6, 99 becomes
            // 1, and any value of 99 or more becomes 1.
            if (optimistLock < 99) {
                lNextOptimistLock = optimistLock + 1;
            } else {
                lNextOptimistLock = 1;
            }
            psUpdate.setLong(index, lNextOptimistLock);
            index++;

            psUpdate.setLong(index, idGrupo);
            index++;
            psUpdate.setLong(index, optimistLock);
            // Zero affected rows means no row has this key with this version. The exception leaves
            // the object's lock and modified flags unchanged.
            if (psUpdate.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COTA_GRUPOS");
            }
        } finally {
            if (psUpdate != null) {
                psUpdate.close();
            }
        }
        // The object takes the version just written, so a second update in a row matches the
        // stored value.
        setOptimistLock(lNextOptimistLock);
        resetModifiedFlags();
     }
   return true;
}
/**
 * Removes the row only if both key and version match, and throws when nothing was deleted. The
 * object keeps its values.
 */
public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
        ps = _connection.prepareStatement(SQL_DELETE);
        ps.setLong(iIndex,idGrupo);
        iIndex++;
        ps.setLong(iIndex,optimistLock);
        iIndex++;
        if (ps.executeUpdate() == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COTA_GRUPOS");
        }
    } finally {
        if (ps != null) {
            ps.close();
        }
    }
    setModifiedFlags();
    return true;
}
/**
 * Returns null when no row has the key, otherwise a fully loaded object with no modified flags.
 * Closing the statement also closes its ResultSet under JDBC rules.
 */
public static CenopeCotaGrupos read(Connection _connection,long _idGrupo) throws SQLException {
    CenopeCotaGrupos refCenopeCotaGrupos = new CenopeCotaGrupos();
    PreparedStatement ps = null;
    int iIndex = 1;

    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_idGrupo);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
            refCenopeCotaGrupos.loadResultSet(rs);
        } else {
            refCenopeCotaGrupos=null;
        }
    ps.close();
    return refCenopeCotaGrupos;
}
/**
 * Fills the object from the current row of an already positioned ResultSet. After each getter,
 * wasNull sets or clears that column's null bit.
 */
public void loadResultSet(ResultSet _rs) throws SQLException {
        idGrupo = _rs.getLong("ID_GRUPO");
        __flagsNul = (byte)(_rs.wasNull()?__flagsNul|1:__flagsNul&~1);
        desGrupo = _rs.getString("DES_GRUPO");
        __flagsNul = (byte)(_rs.wasNull()?__flagsNul|2:__flagsNul&~2);
        codUsuAct = _rs.getString("COD_USU_ACT");
        __flagsNul = (byte)(_rs.wasNull()?__flagsNul|4:__flagsNul&~4);
        // getDate is called twice for a non-null value. The wasNull check that follows reflects
        // the last of those reads.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
         fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
         } else fecHorAct = null;
        __flagsNul = (byte)(_rs.wasNull()?__flagsNul|8:__flagsNul&~8);
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = (byte)(_rs.wasNull()?__flagsNul|16:__flagsNul&~16);
    // A freshly loaded object carries no pending changes, so a following update writes only
    // columns set afterwards.
    resetModifiedFlags();
}
/**
 * _where and _sort are pasted into the SQL text unchanged. A null or blank value drops its clause.
 * Every row is loaded at once, and the Vector is empty when nothing matches.
 */
public static Vector search(Connection _connection,String _where,String _sort) throws SQLException{
   String query = "SELECT * FROM CENOPE_COTA_GRUPOS ";
   if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
      }
   if (_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY " + _sort + " ";
      }
   Statement myStatement = _connection.createStatement();
   ResultSet ls_rs = myStatement.executeQuery(query);
   CenopeCotaGrupos myCenopeCotaGrupos;
   Vector myCenopeCotaGruposes = new Vector();

    while (ls_rs.next()) {
        myCenopeCotaGrupos = new CenopeCotaGrupos();
        myCenopeCotaGrupos.loadResultSet(ls_rs);
        myCenopeCotaGruposes.addElement(myCenopeCotaGrupos);
    }
    ls_rs.close();
    myStatement.close();
   return myCenopeCotaGruposes;
}
/**
 * Unlike search, the Statement and ResultSet stay open. They are closed only through the returned
 * iterator's close method.
 */
public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException{
   String query = "SELECT * FROM CENOPE_COTA_GRUPOS ";
   if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
      }
   if (_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY " + _sort + " ";
      }
   Statement myStatement = _connection.createStatement();
   ResultSet ls_rs = myStatement.executeQuery(query);
   ISQLIterator itCenopeCotaGruposes = new SQLIterator(ls_rs);
   return itCenopeCotaGruposes;
}
/**
 * COUNT(*) always yields one row, so next() is not checked, and 0 comes back when nothing matches.
 */
public static long countByCriteria(Connection _connection,String _where) throws SQLException{
   String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COTA_GRUPOS ";
   if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
   }
   Statement myStatement = _connection.createStatement();
   ResultSet ls_rs = myStatement.executeQuery(query);
   ls_rs.next();
   long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
   ls_rs.close();
   myStatement.close();
   return ll_recordCount;
}
/**
 * SUM over no rows or only NULLs yields SQL NULL, which getDouble reports as 0.0. The column name
 * and filter are inserted as text.
 */
private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException{
   String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COTA_GRUPOS ";
   if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
   }
   Statement myStatement = _connection.createStatement();
   ResultSet ls_rs = myStatement.executeQuery(query);
   ls_rs.next();
   double ld_sumatory = ls_rs.getDouble("SUMATORY");
   ls_rs.close();
   myStatement.close();
   return ld_sumatory;
}
/**
 * Shared by maxByCriteria and minByCriteria, with _function and _columnName inserted as text. A
 * BigDecimal result comes back as a Double and a Timestamp as java.sql.Date. Other types are
 * returned as the driver gives them, and null comes back when the value is NULL.
 */
private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException{
   String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COTA_GRUPOS ";
   if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
   }
   Statement myStatement = _connection.createStatement();
   ResultSet ls_rs = myStatement.executeQuery(query);
   Object obj_result = null;
   if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) {
         obj_result = new Double(((BigDecimal) obj_result).doubleValue());
      }
      else if (obj_result instanceof Timestamp) {
         obj_result = new Date(((Timestamp) obj_result).getTime());
      }
   }
   ls_rs.close();
   myStatement.close();
   return obj_result;
}
public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
   return functionByCriteria(_connection,_where,_columnName,"MAX");
}
public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
   return functionByCriteria(_connection,_where,_columnName,"MIN");
}
/**
 * Takes the next value of sequence CENOPE_SEQ_COTA_GRUPOS from the default generator and sets it
 * through setIdGrupo, so the key is marked modified and non-null.
 */
public void newId(Connection _connection) throws SQLException  {
    setIdGrupo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COTA_GRUPOS",this.getClass().getName(),_connection));
}
/**
 * Borrows a pooled connection for the sequence call and returns it in finally, even if the call
 * throws.
 */
public void newId() throws SQLException  {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try
    {
        conn = refPool.getConnection();
        newId(conn);
    }
    finally
    {
        if (conn != null)
        {
            refPool.freeConnection(conn);
        }
    }
}

/**
 * SQL Iterator is a implementation of ISQLIterator and
 * is used like iterator when it is a large amount
 * of data.
 */
protected static class SQLIterator implements ISQLIterator {
	ResultSet rs;
	boolean ne;

  /**
	* Creates new SQLIterator with ResultSet. This
	* method is used to create a new
	* SQLIterator from a search method.
	*
	* @param _rs The resultset to iterate
	*/
	public SQLIterator(ResultSet _rs) throws SQLException {
        rs = _rs;
        // Advancing here lets hasNext answer without moving the cursor, and an empty result gives
        // false at once.
        ne = rs.next();
    }
   @Override
   public boolean hasNext() throws SQLException {
       return ne;
   }
   /**
    * Loads the row under the cursor, then advances for the next call. At the end it throws
    * NoSuchElementException instead of returning null.
    */
   public Object next() throws SQLException {
      if (hasNext()) {
         CenopeCotaGrupos myCenopeCotaGrupos=new CenopeCotaGrupos();
         myCenopeCotaGrupos.loadResultSet(rs);
         ne = rs.next();
         return myCenopeCotaGrupos;
      }
      throw new NoSuchElementException();
   }
     @Override
     public void close() throws SQLException {
        // The Statement is fetched before rs.close(), because JDBC methods on a closed ResultSet
        // throw SQLException.
        Statement st = rs.getStatement();
        rs.close();
        st.close();
    }
}
}
