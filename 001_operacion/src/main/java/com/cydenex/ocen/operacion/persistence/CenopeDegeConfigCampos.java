/*
 * Maps one row of table CENOPE_DEGE_CONFIG_CAMPOS to a mutable object and moves it to and from the
 * database through JDBC. The setters record a modified bit and a null bit per column in two shared
 * byte fields. insert and update build their column lists from the modified bits and bind either
 * values or SQL NULL according to the null bits; loadResultSet fills the fields and null bits from
 * a row. All three then clear the modified bits. An OPTIMIST_LOCK counter is written as 1 on
 * insert, advanced on update and matched in the WHERE of update and delete, both of which throw
 * when no row matches. Static helpers run caller-supplied WHERE and ORDER BY text to return
 * objects, counts, sums or MIN/MAX values, and newId draws the key from a sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Persistence class for table CENOPE_DEGE_CONFIG_CAMPOS.
 */
public class CenopeDegeConfigCampos {
    
    /**
     * Lists all seven columns with OPTIMIST_LOCK last, even though it is the fourth field, and
     * insertAll binds its parameters in exactly this column order, so the two must change
     * together.
     */
    private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_CONFIG_CAMPOS(ID_DEGE_CONFIG_CAMPOS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_CAMPO,DES_CAMPO,IND_OBLIGATORIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    /**
     * Matches both the key and the lock value held by the object, so a row whose lock has moved on
     * since it was read is left untouched and the delete affects zero rows.
     */
    private final static String SQL_DELETE = "DELETE FROM CENOPE_DEGE_CONFIG_CAMPOS WHERE ID_DEGE_CONFIG_CAMPOS=? AND OPTIMIST_LOCK=?";
    private final static String SQL_READ = "SELECT * FROM CENOPE_DEGE_CONFIG_CAMPOS WHERE ID_DEGE_CONFIG_CAMPOS=?";
    /**
     * Primitive fields hold 0 or false while their null bit is set; insert and update look at the
     * null bit, not at the value, to decide whether to write SQL NULL.
     */
    private long               idDegeConfigCampos;
    private String             codUsuarioAct;
    private java.sql.Date      fecHorAct;
    private long               optimistLock;
    private String             codCampo;
    private String             desCampo;
    private boolean            indObligatorio;
    // One bit per column: set in __flagsNul when the value is null, in __flagsMod when it was modified
    private byte               __flagsNul = -1;
    /**
     * A new object has no modified columns, so insert on a fresh object with no setter calls
     * writes only OPTIMIST_LOCK.
     */
    private byte               __flagsMod = 0;

    public long getIdDegeConfigCampos() {
        return idDegeConfigCampos;
    }
    /**
     * Marks bit 1 as modified and not null, so insert and update include the key column with this
     * value.
     */
    public void setIdDegeConfigCampos(long _idDegeConfigCampos) {
        idDegeConfigCampos = _idDegeConfigCampos;
        __flagsMod|=1L;
        __flagsNul&=~1L;
    }
    /**
     * Stores 0 but sets the null bit, so statements bind SQL NULL and getIdDegeConfigCampos still
     * returns 0.
     */
    public void setNullIdDegeConfigCampos() {
        idDegeConfigCampos = 0L;
        __flagsMod|=1L;
        __flagsNul|=1L;
    }
    /**
     * Sums the column over the rows that match _where by delegating to sumByCriteria.
     */
    public static double sumIdDegeConfigCampos(Connection _connection, String _where)
                                throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_DEGE_CONFIG_CAMPOS");
    }
    public boolean isNullIdDegeConfigCampos() {
        return ((__flagsNul & 1L) != 0L);
    }
    /**
     * Returns "" both for a null field and for the literal text "null"; callers who need to tell a
     * real null apart must use isNullCodUsuarioAct.
     */
    public String getCodUsuarioAct() {
        if ( codUsuarioAct == null ) {
            return "";
        }
        else if ( codUsuarioAct.equals("null") ) {
            return "";
        }
        return codUsuarioAct;
    }
    /**
     * Passing null has the same effect as setNullCodUsuarioAct: the field becomes null and bit 2
     * is set in both flag bytes.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        __flagsMod|=2L;
        // Unlike the compound |= forms, this plain assignment computes in long and so needs the
        // explicit cast back to byte.
        __flagsNul = (byte) (( codUsuarioAct == null )
                        ? (__flagsNul |  2L)
                        : (__flagsNul & ~2L));
    }
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        __flagsMod|=2L;
        __flagsNul|=2L;
    }
    public boolean isNullCodUsuarioAct() {
        return ((__flagsNul & 2L) != 0L);
    }
    public java.sql.Date getFecHorAct() {
        return fecHorAct;
    }
    /**
     * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns for the argument, and sets
     * the null bit from that result rather than from the argument.
     */
    public void setFecHorAct(java.sql.Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod|=4L;
        __flagsNul = (byte) (( fecHorAct == null )
                        ? (__flagsNul |  4L)
                        : (__flagsNul & ~4L));
    }
    /**
     * Stores the date as given, without the helper; copy uses this form so that a copied value is
     * carried over unchanged.
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        __flagsMod|=4L;
        __flagsNul = (byte) (( fecHorAct == null )
                        ? (__flagsNul |  4L)
                        : (__flagsNul & ~4L));
    }
    public void setNullFecHorAct() {
        fecHorAct = null;
        __flagsMod|=4L;
        __flagsNul|=4L;
    }
    public boolean isNullFecHorAct() {
        return ((__flagsNul & 4L) != 0L);
    }
    public long getOptimistLock() {
        return optimistLock;
    }
    /**
     * Marks bit 8 as modified, but insert and update never test bit 8: insert always binds 1 and
     * update always writes the next lock value.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        __flagsMod|=8L;
        __flagsNul&=~8L;
    }
    public void setNullOptimistLock() {
        optimistLock = 0L;
        __flagsMod|=8L;
        __flagsNul|=8L;
    }
    public static double sumOptimistLock(Connection _connection, String _where)
                                throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock() {
        return ((__flagsNul & 8L) != 0L);
    }
    /**
     * Same rule as getCodUsuarioAct: null and the text "null" both come back as "".
     */
    public String getCodCampo() {
        if ( codCampo == null ) {
            return "";
        }
        else if ( codCampo.equals("null") ) {
            return "";
        }
        return codCampo;
    }
    public void setCodCampo(String _codCampo) {
        codCampo = _codCampo;
        __flagsMod|=16L;
        __flagsNul = (byte) (( codCampo == null )
                        ? (__flagsNul |  16L)
                        : (__flagsNul & ~16L));
    }
    public void setNullCodCampo() {
        codCampo = null;
        __flagsMod|=16L;
        __flagsNul|=16L;
    }
    public boolean isNullCodCampo() {
        return ((__flagsNul & 16L) != 0L);
    }
    public String getDesCampo() {
        if ( desCampo == null ) {
            return "";
        }
        else if ( desCampo.equals("null") ) {
            return "";
        }
        return desCampo;
    }
    public void setDesCampo(String _desCampo) {
        desCampo = _desCampo;
        __flagsMod|=32L;
        __flagsNul = (byte) (( desCampo == null )
                        ? (__flagsNul |  32L)
                        : (__flagsNul & ~32L));
    }
    public void setNullDesCampo() {
        desCampo = null;
        __flagsMod|=32L;
        __flagsNul|=32L;
    }
    public boolean isNullDesCampo() {
        return ((__flagsNul & 32L) != 0L);
    }
    /**
     * Returns false both when the column is null and when it is false; use isNullIndObligatorio to
     * tell them apart.
     */
    public boolean getIndObligatorio() {
        return indObligatorio;
    }
    public void setIndObligatorio(boolean _indObligatorio) {
        indObligatorio = _indObligatorio;
        __flagsMod|=64L;
        __flagsNul&=~64L;
    }
    public void setNullIndObligatorio() {
        indObligatorio = false;
        __flagsMod|=64L;
        __flagsNul|=64L;
    }
    public static double sumIndObligatorio(Connection _connection, String _where)
                                throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "IND_OBLIGATORIO");
    }
    public boolean isNullIndObligatorio() {
        return ((__flagsNul & 64L) != 0L);
    }
    /**
     * Each column goes through either its setter or its setNull method, so the copy ends with all
     * seven modified bits set and an insert of the copy writes every column. String columns are
     * copied through their getters, so a stored text "null" arrives in the copy as "".
     */
    public CenopeDegeConfigCampos copy() {
        CenopeDegeConfigCampos newObj = new CenopeDegeConfigCampos();
        if ( (__flagsNul & 1L) != 0L ) {
            newObj.setNullIdDegeConfigCampos();
        }
        else {
            newObj.setIdDegeConfigCampos(getIdDegeConfigCampos());
        }
        if ( (__flagsNul & 2L) != 0L ) {
            newObj.setNullCodUsuarioAct();
        }
        else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if ( (__flagsNul & 4L) != 0L ) {
            newObj.setNullFecHorAct();
        }
        else {
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if ( (__flagsNul & 8L) != 0L ) {
            newObj.setNullOptimistLock();
        }
        else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if ( (__flagsNul & 16L) != 0L ) {
            newObj.setNullCodCampo();
        }
        else {
            newObj.setCodCampo(getCodCampo());
        }
        if ( (__flagsNul & 32L) != 0L ) {
            newObj.setNullDesCampo();
        }
        else {
            newObj.setDesCampo(getDesCampo());
        }
        if ( (__flagsNul & 64L) != 0L ) {
            newObj.setNullIndObligatorio();
        }
        else {
            newObj.setIndObligatorio(getIndObligatorio());
        }
        return newObj;
    }
    /**
     * Clears the seven column bits one at a time; bit 128 of __flagsMod is never set by any
     * method.
     */
    protected void resetModifiedFlags() {
        __flagsMod&=~1L;
        __flagsMod&=~2L;
        __flagsMod&=~4L;
        __flagsMod&=~8L;
        __flagsMod&=~16L;
        __flagsMod&=~32L;
        __flagsMod&=~64L;
    }
    /**
     * Marks every column as modified; delete calls this so that a later insert of the same object
     * writes all columns again.
     */
    protected void setModifiedFlags() {
        __flagsMod|=1L;
        __flagsMod|=2L;
        __flagsMod|=4L;
        __flagsMod|=8L;
        __flagsMod|=16L;
        __flagsMod|=32L;
        __flagsMod|=64L;
    }
    /**
     * Writes only the columns whose modified bit is set, plus OPTIMIST_LOCK, which is always
     * included. For example, a fresh object with only setCodCampo and setDesCampo called yields
     * INSERT INTO CENOPE_DEGE_CONFIG_CAMPOS( "COD_CAMPO","DES_CAMPO","OPTIMIST_LOCK") VALUES (
     * ?,?,?), and the key column is left out.
     */
    public boolean insert(Connection _connection)
                                throws SQLException {
        StringBuffer strColumns = new StringBuffer(114);
        StringBuffer strValues = new StringBuffer(21);
        // Holds the separator: a space before the first column and a comma before every later one,
        // so the lists never start with a comma.
        char cFirstTime = ' ';
        // Column names are wrapped in double quotes, which makes them delimited identifiers in
        // standard SQL.
        if ( (__flagsMod & 1L) != 0L ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEGE_CONFIG_CAMPOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod & 2L) != 0L ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod & 4L) != 0L ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod & 16L) != 0L ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_CAMPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod & 32L) != 0L ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_CAMPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod & 64L) != 0L ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_OBLIGATORIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended unconditionally as the last column, whether or not bit 8 is
        // set, and is bound last below.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(49 +
                                                        strColumns.length() +
                                                        strValues.length());
        strSentence.append("INSERT INTO CENOPE_DEGE_CONFIG_CAMPOS");
        strSentence.append('(');
        strSentence.append(strColumns);
        strSentence.append(") ");
        strSentence.append("VALUES ");
        strSentence.append('(');
        strSentence.append(strValues);
        strSentence.append(')');
        PreparedStatement ps = null;
        // The parameter index must advance under the same conditions and in the same order as the
        // column list built above; otherwise values shift into the wrong columns.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if ( (__flagsMod & 1L) != 0L ) {
                if ( (__flagsNul & 1L) != 0L ) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idDegeConfigCampos);
                }
                ++iIndex;
            }
            if ( (__flagsMod & 2L) != 0L ) {
                if ( (__flagsNul & 2L) != 0L ) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                ++iIndex;
            }
            if ( (__flagsMod & 4L) != 0L ) {
                if ( (__flagsNul & 4L) != 0L ) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else {
                    // The date is bound as a Timestamp built from its milliseconds, so any
                    // time-of-day part that was stored is written as well.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                ++iIndex;
            }
            if ( (__flagsMod & 16L) != 0L ) {
                if ( (__flagsNul & 16L) != 0L ) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, codCampo);
                }
                ++iIndex;
            }
            if ( (__flagsMod & 32L) != 0L ) {
                if ( (__flagsNul & 32L) != 0L ) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, desCampo);
                }
                ++iIndex;
            }
            if ( (__flagsMod & 64L) != 0L ) {
                if ( (__flagsNul & 64L) != 0L ) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else if ( indObligatorio ) {
                    ps.setInt(iIndex, 1);
                }
                else {
                    ps.setInt(iIndex, 0);
                }
                ++iIndex;
            }
            // The lock is always written as 1, and the object's own lock is set to 1 before the
            // statement runs, so it stays 1 even if executeUpdate throws.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally {
            if ( ps != null ) {
                ps.close();
            }
        }
        // This is reached only when the statement succeeds; on an exception the modified bits stay
        // set, so a retry writes the same columns, including bit 8 set by setOptimistLock just
        // above.
        resetModifiedFlags();
        return true;
    }
    /**
     * Binds every column according to the null bits alone and ignores the modified bits, so a
     * fresh object with no setter calls inserts NULL into every column except OPTIMIST_LOCK, which
     * gets 1.
     */
    public boolean insertAll(Connection _connection)
                                throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if ( (__flagsNul & 1L) != 0L ) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, idDegeConfigCampos);
            }
            ++iIndex;
            if ( (__flagsNul & 2L) != 0L ) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, codUsuarioAct);
            }
            ++iIndex;
            if ( (__flagsNul & 4L) != 0L ) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            ++iIndex;
            // Parameter 4 is COD_CAMPO, not OPTIMIST_LOCK, because SQL_INSERT_ALL puts the lock
            // column last.
            if ( (__flagsNul & 16L) != 0L ) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, codCampo);
            }
            ++iIndex;
            if ( (__flagsNul & 32L) != 0L ) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, desCampo);
            }
            ++iIndex;
            if ( (__flagsNul & 64L) != 0L ) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setInt(iIndex, indObligatorio ? 1 : 0);
            }
            ++iIndex;
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally {
            if ( ps != null ) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }
    /**
     * Writes the modified columns and the next lock value, but only for the row that still has
     * this key and the lock value held by the object. It throws GcgcCorruptedRegisterException
     * when no row matches, and returns true both after a successful write and when there was
     * nothing to write.
     */
    public boolean update(Connection _connection)
                                throws SQLException,
                                       isf.persistence.GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(128);
        char cFirstTime = ' ';
        // Only the six column bits set this flag, so an object where only setOptimistLock was
        // called issues no statement.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;
        if ( (__flagsMod & 1L) != 0L ) {
            strSet.append(cFirstTime);
            strSet.append("ID_DEGE_CONFIG_CAMPOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod & 2L) != 0L ) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod & 4L) != 0L ) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod & 16L) != 0L ) {
            strSet.append(cFirstTime);
            strSet.append("COD_CAMPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod & 32L) != 0L ) {
            strSet.append(cFirstTime);
            strSet.append("DES_CAMPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod & 64L) != 0L ) {
            strSet.append(cFirstTime);
            strSet.append("IND_OBLIGATORIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // When nothing is modified, no statement is prepared and the lock and flags stay as they
        // are.
        if ( hasColumnToUpdate ) {
            StringBuffer strSentence = new StringBuffer(87 +
                                                            strSet.length());
            strSentence.append("UPDATE CENOPE_DEGE_CONFIG_CAMPOS");
            strSentence.append(" SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_DEGE_CONFIG_CAMPOS=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if ( (__flagsMod & 1L) != 0L ) {
                    if ( (__flagsNul & 1L) != 0L ) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idDegeConfigCampos);
                    }
                    ++iIndex;
                }
                if ( (__flagsMod & 2L) != 0L ) {
                    if ( (__flagsNul & 2L) != 0L ) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    ++iIndex;
                }
                if ( (__flagsMod & 4L) != 0L ) {
                    if ( (__flagsNul & 4L) != 0L ) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    ++iIndex;
                }
                if ( (__flagsMod & 16L) != 0L ) {
                    if ( (__flagsNul & 16L) != 0L ) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codCampo);
                    }
                    ++iIndex;
                }
                if ( (__flagsMod & 32L) != 0L ) {
                    if ( (__flagsNul & 32L) != 0L ) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, desCampo);
                    }
                    ++iIndex;
                }
                if ( (__flagsMod & 64L) != 0L ) {
                    if ( (__flagsNul & 64L) != 0L ) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else if ( indObligatorio ) {
                        psUpdate.setInt(iIndex, 1);
                    }
                    else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    ++iIndex;
                }
                // The lock cycles from 1 to 99: a lock of 5 becomes 6, 99 becomes 1, and a value
                // above 99, such as 150, also becomes 1.
                if ( optimistLock < 99L ) {
                    lNextOptimistLock = optimistLock + 1;
                }
                else {
                    lNextOptimistLock = 1L;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                ++iIndex;
                // The WHERE parameters are the current key and the old lock, so a concurrent
                // update that already advanced the lock makes this statement match zero rows.
                psUpdate.setLong(iIndex, idDegeConfigCampos);
                ++iIndex;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means the key is missing or the lock differs. The object's lock and
                // modified bits are left unchanged, so the caller can read the row again before
                // retrying.
                if ( psUpdate.executeUpdate() == 0 ) {
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_CONFIG_CAMPOS");
                }
            }
            finally {
                if ( psUpdate != null ) {
                    psUpdate.close();
                }
            }
            // The new lock is stored only after a successful write, which keeps the object
            // matching the row for the next update or delete. resetModifiedFlags then also clears
            // bit 8, which setOptimistLock has just set.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
    /**
     * Deletes the row with this key and lock value, and throws GcgcCorruptedRegisterException when
     * none matches, for example after another writer has advanced the lock.
     */
    public boolean delete(Connection _connection)
                                throws SQLException,
                                       isf.persistence.GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idDegeConfigCampos);
            ++iIndex;
            ps.setLong(iIndex, optimistLock);
            if ( ps.executeUpdate() == 0 ) {
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_CONFIG_CAMPOS");
            }
        }
        finally {
            if ( ps != null ) {
                ps.close();
            }
        }
        // Reached only after a row was deleted; the in-memory values are kept, and every column is
        // marked modified for a possible re-insert.
        setModifiedFlags();
        return true;
    }
    /**
     * Returns a loaded object for the key, or null when no row has that key.
     */
    public static CenopeDegeConfigCampos read(Connection _connection, 
                                                  long _idDegeConfigCampos)
                                throws SQLException {
        CenopeDegeConfigCampos refCenopeDegeConfigCampos = new CenopeDegeConfigCampos();
        ResultSet rs = null;
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idDegeConfigCampos);
        ++iIndex;
        rs = ps.executeQuery();
        if ( rs.next() ) {
            refCenopeDegeConfigCampos.loadResultSet(rs);
        }
        else {
            refCenopeDegeConfigCampos = null;
        }
        // Closing the statement also closes its result set, under the JDBC rules.
        ps.close();
        return refCenopeDegeConfigCampos;
    }
    /**
     * Reads all seven columns by label, so the result set must contain every one of them. Each get
     * is followed by wasNull to set or clear that column's null bit, and JDBC returns 0 or false
     * for null numeric and boolean columns.
     */
    public void loadResultSet(ResultSet _rs)
                                throws SQLException {
        idDegeConfigCampos = _rs.getLong("ID_DEGE_CONFIG_CAMPOS");
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul |  1L)
                                   : (__flagsNul  & ~1L));
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul |  2L)
                                   : (__flagsNul  & ~2L));
        // getDate is called twice. The wasNull check below refers to the second call, and the date
        // keeps its full milliseconds, unlike setFecHorAct, which passes through the helper.
        if ( _rs.getDate("FEC_HOR_ACT") != null ) {
            fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else {
            fecHorAct = null;
        }
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul |  4L)
                                   : (__flagsNul  & ~4L));
        // Loading the lock is what lets a later update or delete match this exact row version.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul |  8L)
                                   : (__flagsNul  & ~8L));
        codCampo = _rs.getString("COD_CAMPO");
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul |  16L)
                                   : (__flagsNul  & ~16L));
        desCampo = _rs.getString("DES_CAMPO");
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul |  32L)
                                   : (__flagsNul  & ~32L));
        // The NUMERIC 1/0 written by insert and update is read back through getBoolean, where JDBC
        // maps 0 to false.
        indObligatorio = _rs.getBoolean("IND_OBLIGATORIO");
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul |  64L)
                                   : (__flagsNul  & ~64L));
        // A freshly loaded object counts as unmodified, so calling update straight after a read
        // issues no statement.
        resetModifiedFlags();
    }
    /**
     * The WHERE and ORDER BY text is appended exactly as given, and null or blank text is skipped.
     * For example, _where "COD_CAMPO='X'" with _sort "DES_CAMPO" gives SELECT * FROM
     * CENOPE_DEGE_CONFIG_CAMPOS WHERE COD_CAMPO='X'  ORDER BY DES_CAMPO. Every row is loaded into
     * the returned Vector of CenopeDegeConfigCampos.
     */
    public static Vector search(Connection _connection, String _where, String _sort)
                                throws SQLException {
        String query = "SELECT * FROM CENOPE_DEGE_CONFIG_CAMPOS ";
        if ( _where != null && _where.trim().length() > 0 ) {
            query+="WHERE " + _where + " ";
        }
        if ( _sort != null && _sort.trim().length() > 0 ) {
            query+=" ORDER BY " + _sort + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeDegeConfigCamposes = new Vector();
        while ( ls_rs.next() ) {
            CenopeDegeConfigCampos myCenopeDegeConfigCampos = new CenopeDegeConfigCampos();
            myCenopeDegeConfigCampos.loadResultSet(ls_rs);
            myCenopeDegeConfigCamposes.addElement(myCenopeDegeConfigCampos);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeDegeConfigCamposes;
    }
    /**
     * Builds the same query as search but leaves the statement and result set open inside the
     * returned iterator; the caller must call close on it to release both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
                                throws SQLException {
        String query = "SELECT * FROM CENOPE_DEGE_CONFIG_CAMPOS ";
        if ( _where != null && _where.trim().length() > 0 ) {
            query+="WHERE " + _where + " ";
        }
        if ( _sort != null && _sort.trim().length() > 0 ) {
            query+=" ORDER BY " + _sort + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeDegeConfigCamposes = new SQLIterator(ls_rs);
        return itCenopeDegeConfigCamposes;
    }
    /**
     * COUNT(*) always yields exactly one row, even when no rows match, so the result of next is
     * not checked.
     */
    public static long countByCriteria(Connection _connection, String _where)
                                throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_CONFIG_CAMPOS ";
        if ( _where != null && _where.trim().length() > 0 ) {
            query+="WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    /**
     * Used by the public sum methods with fixed column names. SUM over no matching rows is SQL
     * NULL, which getDouble returns as 0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
                                throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_CONFIG_CAMPOS ";
        if ( _where != null && _where.trim().length() > 0 ) {
            query+="WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    /**
     * Concatenates the function name and column name into the select. A BigDecimal result becomes
     * a Double and a Timestamp becomes a java.sql.Date; other types are returned as the driver
     * gives them. The result is null when no row comes back or the aggregate is NULL, as with MAX
     * over no rows.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
                                throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_CONFIG_CAMPOS ";
        if ( _where != null && _where.trim().length() > 0 ) {
            query+="WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if ( ls_rs.next() ) {
            obj_result = ls_rs.getObject("CALCULATION");
            if ( obj_result instanceof java.math.BigDecimal ) {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            }
            else if ( obj_result instanceof java.sql.Timestamp ) {
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
                                throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
                                throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    /**
     * Asks the default sequence generator for the next value of CENOPE_SEQ_DEGE_CONFIG_CAMPOS,
     * passing the class name. The value goes through the setter, so the key is marked modified and
     * insert includes it.
     */
    public void newId(java.sql.Connection _connection)
                                throws java.sql.SQLException {
        setIdDegeConfigCampos(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEGE_CONFIG_CAMPOS",getClass().getName(),_connection));
    }
    /**
     * Borrows a pooled connection for the sequence call and hands it back in finally, even when
     * the call throws.
     */
    public void newId()
                                throws java.sql.SQLException {
        Pool refPool = Pool.getInstance();
        java.sql.Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally {
            if ( conn != null ) {
                refPool.freeConnection(conn);
            }
        }
    }
    /**
     * Reads one row ahead, so hasNext can answer without touching the result set; each row is
     * turned into a CenopeDegeConfigCampos only when next is called.
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;
        /** Whether another row is available. */
        boolean ne;
        public SQLIterator(ResultSet _rs)
                                throws SQLException {
            rs = _rs;
            // Moves to the first row at construction, so hasNext is false straight away for an
            // empty result.
            ne = rs.next();
        }
        public boolean hasNext()
                                throws SQLException {
            return ne;
        }
        /**
         * Loads the current row before advancing the cursor; once the last row has been returned,
         * further calls throw NoSuchElementException.
         */
        public Object next()
                                throws SQLException {
            if ( hasNext() ) {
                CenopeDegeConfigCampos myCenopeDegeConfigCampos = new CenopeDegeConfigCampos();
                myCenopeDegeConfigCampos.loadResultSet(rs);
                ne = rs.next();
                return myCenopeDegeConfigCampos;
            }
            throw new NoSuchElementException();
        }
        public void close()
                                throws SQLException {
            // The statement is taken from the result set before the set is closed, so that the
            // statement left open by searchIterator is closed too.
            java.sql.Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
