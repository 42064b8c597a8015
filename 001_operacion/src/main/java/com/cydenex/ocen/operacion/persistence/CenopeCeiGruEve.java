/*
 * Maps one row of table CENOPE_CEI_GRU_EVE to a mutable object and moves it between memory and the
 * database over JDBC. Each column is held as a value, a flag saying it is SQL NULL, and a flag
 * saying it must be sent on the next write. Setters raise the modified flag, insert and update
 * send only flagged columns, and insertAll writes every column. OPTIMIST_LOCK acts as a version
 * counter: inserts write 1, and update and delete match the in-memory value in their WHERE clause,
 * throwing GcgcCorruptedRegisterException when no row matches. Static helpers read by key, search,
 * count and aggregate using WHERE text supplied by the caller, and the nested SQLIterator builds
 * objects one row at a time from an open result set.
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

/**
 * A new instance starts with every column null and unmodified. After read, loadResultSet or a
 * successful insert or update, the modified flags are cleared, so a following update sends only
 * the columns set after that point, plus FEC_HOR_ACT and OPTIMIST_LOCK.
 */
public class CenopeCeiGruEve {

    /**
     * The placeholders follow this column list from left to right, with OPTIMIST_LOCK last.
     * insertAll binds its values in exactly this order, so adding or moving a column means
     * changing both places.
     */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_CEI_GRU_EVE(ID_GRU_EVE,ID_SECUENCIAL_ELEMENTOS,ID_SEC_DISPOSITION,FEC_INI_PER_TS,COD_TIP_PER,COD_CAU_PER,COD_FUN_GRU_PER,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,COD_TIP_PER_CAL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matching OPTIMIST_LOCK as well as the key means the statement removes nothing when the row
     * has been rewritten with a different version since this object last read or wrote it.
     */
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_CEI_GRU_EVE WHERE ID_GRU_EVE=? AND OPTIMIST_LOCK=?";
    /**
     * Bound with the single key value. read loads only the first row returned.
     */
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_CEI_GRU_EVE WHERE ID_GRU_EVE=?";

    /**
     * Every column uses the same three fields: the value, a null flag, and a modified flag that
     * decides whether insert and update include the column. For numeric columns the value is 0
     * while the null flag is set, so check isNull before trusting a zero.
     */
    private long idGruEve;
    private boolean idGruEveNull = true;
    private boolean idGruEveModified = false;

    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;

    private long idSecDisposition;
    private boolean idSecDispositionNull = true;
    private boolean idSecDispositionModified = false;

    private java.sql.Timestamp fecIniPerTs;
    private boolean fecIniPerTsNull = true;
    private boolean fecIniPerTsModified = false;

    private String codTipPer;
    private boolean codTipPerNull = true;
    private boolean codTipPerModified = false;

    private String codCauPer;
    private boolean codCauPerNull = true;
    private boolean codCauPerModified = false;

    private String codFunGruPer;
    private boolean codFunGruPerNull = true;
    private boolean codFunGruPerModified = false;

    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;

    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;

    /**
     * Version of the row as last read or written. insert and insertAll set it to 1, update
     * advances it within 1 to 99, and update and delete compare it against the stored row.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private String codTipPerCal;
    private boolean codTipPerCalNull = true;
    private boolean codTipPerCalModified = false;

    public long getIdGruEve() {
        return idGruEve;
    }
    /**
     * Marks the column as present and changed, so the next insert or update includes it. A
     * primitive setter can never make the column NULL; use setNullIdGruEve for that.
     */
    public void setIdGruEve(long _idGruEve) {
        idGruEve = _idGruEve;
        idGruEveModified = true;
        idGruEveNull = false;
    }
    /**
     * Stores 0 and flags the column as NULL. The column is still marked changed, so insert or
     * update writes an explicit NULL rather than leaving it out.
     */
    public void setNullIdGruEve() {
        idGruEve = 0L;
        idGruEveModified = true;
        idGruEveNull = true;
    }
    /**
     * Sums ID_GRU_EVE over the rows that match the raw WHERE text. sumByCriteria explains what an
     * empty match returns.
     */
    public static double sumIdGruEve(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_GRU_EVE");
    }
    public boolean isNullIdGruEve() {
        return idGruEveNull;
    }

    public long getIdSecuencialElementos() {
        return idSecuencialElementos;
    }
    public void setIdSecuencialElementos(long _idSecuencialElementos) {
        idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
    }
    public void setNullIdSecuencialElementos() {
        idSecuencialElementos = 0L;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }
    /**
     * Same aggregation as sumIdGruEve, applied to ID_SECUENCIAL_ELEMENTOS.
     */
    public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }
    public boolean isNullIdSecuencialElementos() {
        return idSecuencialElementosNull;
    }

    public long getIdSecDisposition() {
        return idSecDisposition;
    }
    public void setIdSecDisposition(long _idSecDisposition) {
        idSecDisposition = _idSecDisposition;
        idSecDispositionModified = true;
        idSecDispositionNull = false;
    }
    public void setNullIdSecDisposition() {
        idSecDisposition = 0L;
        idSecDispositionModified = true;
        idSecDispositionNull = true;
    }
    public static double sumIdSecDisposition(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SEC_DISPOSITION");
    }
    public boolean isNullIdSecDisposition() {
        return idSecDispositionNull;
    }

    public java.sql.Timestamp getFecIniPerTs() {
        return fecIniPerTs;
    }
    public void setFecIniPerTs(java.sql.Timestamp _fecIniPerTs) {
        fecIniPerTs = _fecIniPerTs;
        fecIniPerTsModified = true;
        // The null flag follows the argument, so passing null here has the same effect as
        // setNullFecIniPerTs.
        fecIniPerTsNull = (fecIniPerTs == null);
    }
    public void setNullFecIniPerTs() {
        fecIniPerTs = null;
        fecIniPerTsModified = true;
        fecIniPerTsNull = true;
    }
    public boolean isNullFecIniPerTs() {
        return fecIniPerTsNull;
    }

    public String getCodTipPer() {
        // Both a Java null and the literal text "null" come back as an empty string. Use
        // isNullCodTipPer to tell an SQL NULL from a stored value.
        if ((codTipPer == null) || (codTipPer.equals("null")))
            return "";
        else
            return codTipPer;
    }
    public void setCodTipPer(String _codTipPer) {
        codTipPer = _codTipPer;
        codTipPerModified = true;
        // The null flag follows the argument, so setCodTipPer(null) behaves like setNullCodTipPer.
        // An empty string is stored as a real, non-NULL value.
        codTipPerNull = (codTipPer == null);
    }
    public void setNullCodTipPer() {
        codTipPer = null;
        codTipPerModified = true;
        codTipPerNull = true;
    }
    public boolean isNullCodTipPer() {
        return codTipPerNull;
    }

    public String getCodCauPer() {
        if ((codCauPer == null) || (codCauPer.equals("null")))
            return "";
        else
            return codCauPer;
    }
    public void setCodCauPer(String _codCauPer) {
        codCauPer = _codCauPer;
        codCauPerModified = true;
        codCauPerNull = (codCauPer == null);
    }
    public void setNullCodCauPer() {
        codCauPer = null;
        codCauPerModified = true;
        codCauPerNull = true;
    }
    public boolean isNullCodCauPer() {
        return codCauPerNull;
    }

    public String getCodFunGruPer() {
        if ((codFunGruPer == null) || (codFunGruPer.equals("null")))
            return "";
        else
            return codFunGruPer;
    }
    public void setCodFunGruPer(String _codFunGruPer) {
        codFunGruPer = _codFunGruPer;
        codFunGruPerModified = true;
        codFunGruPerNull = (codFunGruPer == null);
    }
    public void setNullCodFunGruPer() {
        codFunGruPer = null;
        codFunGruPerModified = true;
        codFunGruPerNull = true;
    }
    public boolean isNullCodFunGruPer() {
        return codFunGruPerNull;
    }

    public Date getFecHorCreacion() {
        return fecHorCreacion;
    }
    public void setFecHorCreacion(Date _fecHorCreacion) {
        // Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns instead of the argument
        // itself, and sets the null flag from that result. setFecHorCreacionExtended stores the
        // argument unchanged.
        fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }
    public void setNullFecHorCreacion() {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }
    public boolean isNullFecHorCreacion() {
        return fecHorCreacionNull;
    }

    public Date getFecHorAct() {
        return fecHorAct;
    }
    public void setFecHorAct(Date _fecHorAct) {
        // insert and update call this with the current date when the caller has not set the column
        // since the last write.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    public void setFecHorActExtended(Date _fecHorAct) {
        // Stores the argument unchanged, exactly as setFecHorAct does.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    public String getCodUsuarioAct() {
        // As with the other string getters, a stored literal "null" is reported as an empty
        // string.
        if ((codUsuarioAct == null) || (codUsuarioAct.equals("null")))
            return "";
        else
            return codUsuarioAct;
    }
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    public String getProgramaAct() {
        if ((programaAct == null) || (programaAct.equals("null")))
            return "";
        else
            return programaAct;
    }
    public void setProgramaAct(String _programaAct) {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = (programaAct == null);
    }
    public void setNullProgramaAct() {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }
    public boolean isNullProgramaAct() {
        return programaActNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }
    /**
     * The value set here is the version that the next update or delete places in its WHERE clause.
     * A value that differs from the stored row makes those calls throw.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }
    public void setNullOptimistLock() {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }
    /**
     * Sums OPTIMIST_LOCK over the rows that match the raw WHERE text.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    public String getCodTipPerCal() {
        if ((codTipPerCal == null) || (codTipPerCal.equals("null")))
            return "";
        else
            return codTipPerCal;
    }
    public void setCodTipPerCal(String _codTipPerCal) {
        codTipPerCal = _codTipPerCal;
        codTipPerCalModified = true;
        codTipPerCalNull = (codTipPerCal == null);
    }
    public void setNullCodTipPerCal() {
        codTipPerCal = null;
        codTipPerCalModified = true;
        codTipPerCalNull = true;
    }
    public boolean isNullCodTipPerCal() {
        return codTipPerCalNull;
    }

    /*
     * Obtains a shallow copy of this object.
     * 
     * @return a copy of this object with the same values for its properties
     */
    public CenopeCeiGruEve copy() {
        // The copy is filled only through setters, so every one of its columns is marked modified
        // and an insert of the copy writes all of them. Timestamp and Date values are shared
        // references, not cloned. Strings pass through the getters, so a stored literal "null"
        // becomes an empty string in the copy.
        CenopeCeiGruEve newObj = new CenopeCeiGruEve();

        if (idGruEveNull)
            newObj.setNullIdGruEve();
        else
            newObj.setIdGruEve(getIdGruEve());
        if (idSecuencialElementosNull)
            newObj.setNullIdSecuencialElementos();
        else
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        if (idSecDispositionNull)
            newObj.setNullIdSecDisposition();
        else
            newObj.setIdSecDisposition(getIdSecDisposition());
        if (fecIniPerTsNull)
            newObj.setNullFecIniPerTs();
        else
            newObj.setFecIniPerTs(getFecIniPerTs());
        if (codTipPerNull)
            newObj.setNullCodTipPer();
        else
            newObj.setCodTipPer(getCodTipPer());
        if (codCauPerNull)
            newObj.setNullCodCauPer();
        else
            newObj.setCodCauPer(getCodCauPer());
        if (codFunGruPerNull)
            newObj.setNullCodFunGruPer();
        else
            newObj.setCodFunGruPer(getCodFunGruPer());
        // Uses the Extended setter so the creation date is copied as held, without passing through
        // the helper that setFecHorCreacion applies.
        if (fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacionExtended(getFecHorCreacion());
        if (fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorAct(getFecHorAct());
        if (codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        if (programaActNull)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct(getProgramaAct());
        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        if (codTipPerCalNull)
            newObj.setNullCodTipPerCal();
        else
            newObj.setCodTipPerCal(getCodTipPerCal());
        return newObj;
    }
    /**
     * Called after each successful write and load, so the object is treated as matching its stored
     * row until a setter changes it.
     */
    protected void resetModifiedFlags() {
        idGruEveModified = false;
        idSecuencialElementosModified = false;
        idSecDispositionModified = false;
        fecIniPerTsModified = false;
        codTipPerModified = false;
        codCauPerModified = false;
        codFunGruPerModified = false;
        fecHorCreacionModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        programaActModified = false;
        optimistLockModified = false;
        codTipPerCalModified = false;
    }
    /**
     * Called after delete, so inserting the same object again writes every column instead of only
     * the ones changed since the last read.
     */
    protected void setModifiedFlags() {
        idGruEveModified = true;
        idSecuencialElementosModified = true;
        idSecDispositionModified = true;
        fecIniPerTsModified = true;
        codTipPerModified = true;
        codCauPerModified = true;
        codFunGruPerModified = true;
        fecHorCreacionModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        programaActModified = true;
        optimistLockModified = true;
        codTipPerCalModified = true;
    }

    /**
     * Builds an INSERT that lists only the modified columns, plus FEC_HOR_ACT and OPTIMIST_LOCK,
     * binds their values, and executes it on the caller's connection. Transaction handling is left
     * to the caller.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(223);
        StringBuffer strValues = new StringBuffer(3 * 13);

        // The separator starts as a space and becomes a comma after the first column, so neither
        // list needs a trailing comma removed. Example: if only idGruEve was set, the columns
        // become ' "ID_GRU_EVE","FEC_HOR_ACT","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime = ' ';
        // If the caller has not set FEC_HOR_ACT, it is stamped with the current date. Because the
        // setter also marks the column modified, FEC_HOR_ACT is in every generated insert.
        if (!fecHorActModified) setFecHorAct(new java.sql.Date(
            System.currentTimeMillis()));

        if (idGruEveModified) {
            strColumns.append(cFirstTime);
            // Column names are written in double quotes, which makes them case-sensitive
            // identifiers in standard SQL, so they must match the table's uppercase names exactly.
            strColumns.append('"');
            strColumns.append("ID_GRU_EVE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idSecuencialElementosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idSecDispositionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SEC_DISPOSITION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecIniPerTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_INI_PER_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codTipPerModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIP_PER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codCauPerModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_CAU_PER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codFunGruPerModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_FUN_GRU_PER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codTipPerCalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIP_PER_CAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended whatever optimistLockModified says, and it is bound to 1
        // further down.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // The sizes only give the buffer a starting capacity and have no effect on the SQL text.
        StringBuffer strSentence = new StringBuffer(42
            + strColumns.length() + strValues.length());

        // Example result for the case above: INSERT INTO CENOPE_CEI_GRU_EVE(
        // "ID_GRU_EVE","FEC_HOR_ACT","OPTIMIST_LOCK") VALUES ( ?,?,?).
        strSentence.append("INSERT INTO CENOPE_CEI_GRU_EVE(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // The placeholder counter advances once per included column. The binding blocks must test
        // the flags in the same order the column list was built, or values land in the wrong
        // columns.
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idGruEveModified) {
                if (idGruEveNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idGruEve);
                iIndex++;
            }

            if (idSecuencialElementosModified) {
                if (idSecuencialElementosNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSecuencialElementos);
                iIndex++;
            }

            if (idSecDispositionModified) {
                if (idSecDispositionNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSecDisposition);
                iIndex++;
            }

            // The timestamp object is bound directly, unlike insertAll, which rebuilds it from its
            // millisecond value.
            if (fecIniPerTsModified) {
                if (fecIniPerTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, fecIniPerTs);
                iIndex++;
            }

            if (codTipPerModified) {
                if (codTipPerNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codTipPer);
                iIndex++;
            }

            if (codCauPerModified) {
                if (codCauPerNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codCauPer);
                iIndex++;
            }

            if (codFunGruPerModified) {
                if (codFunGruPerNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codFunGruPer);
                iIndex++;
            }

            // The Date is sent as a Timestamp made from its milliseconds, so whatever time of day
            // the Date object holds is sent with it.
            if (fecHorCreacionModified) {
                if (fecHorCreacionNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex,
                        new Timestamp(fecHorCreacion.getTime()));
                iIndex++;
            }

            if (fecHorActModified) {
                if (fecHorActNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }

            if (programaActModified) {
                if (programaActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, programaAct);
                iIndex++;
            }

            if (codTipPerCalModified) {
                if (codTipPerCalNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codTipPerCal);
                iIndex++;
            }

            // The last placeholder is always OPTIMIST_LOCK, and a new row starts at version 1.
            ps.setLong(iIndex, 1L);
            // Keeps the in-memory version equal to the row being written, so a later update or
            // delete matches version 1.
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            // The statement is closed whether binding or execution succeeds or throws.
            if (ps != null) ps.close();
        }

        // Reached only when executeUpdate returns normally. If it throws, the modified flags stay
        // set and the same columns are sent on the next attempt.
        resetModifiedFlags();
        return true;
    }

    /**
     * Binds all 13 placeholders of SQL_INSERT_ALL from the current values, ignoring the modified
     * flags. Columns never set are written as NULL, because their null flags are still true.
     * Unlike insert, FEC_HOR_ACT is not stamped here, so it is written as NULL unless set
     * beforehand.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            // The bind order must stay identical to the column order in SQL_INSERT_ALL.
            if (idGruEveNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idGruEve);
            iIndex++;

            if (idSecuencialElementosNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idSecuencialElementos);
            iIndex++;

            if (idSecDispositionNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idSecDisposition);
            iIndex++;

            if (fecIniPerTsNull)
                ps.setNull(iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex,
                    new Timestamp(fecIniPerTs.getTime()));
            iIndex++;

            if (codTipPerNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codTipPer);
            iIndex++;

            if (codCauPerNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codCauPer);
            iIndex++;

            if (codFunGruPerNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codFunGruPer);
            iIndex++;

            if (fecHorCreacionNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex,
                    new Timestamp(fecHorCreacion.getTime()));
            iIndex++;

            if (fecHorActNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex,
                    new Timestamp(fecHorAct.getTime()));
            iIndex++;

            if (codUsuarioActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);
            iIndex++;

            if (programaActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, programaAct);
            iIndex++;

            if (codTipPerCalNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codTipPerCal);
            iIndex++;

            // The thirteenth placeholder is OPTIMIST_LOCK, which a new row starts at 1 as in
            // insert.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Writes the modified columns to the row with the same ID_GRU_EVE and the same OPTIMIST_LOCK
     * as held in memory, and advances the version. A zero row count means the row is gone or
     * carries another version, and it surfaces as GcgcCorruptedRegisterException.
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(249);

        char cFirstTime = ' ';
        // When this stays false, no statement runs and the method returns true with the version
        // and flags untouched.
        boolean hasColumnToUpdate = false;
        // Filled in once the statement is bound and copied to optimistLock only after a successful
        // execution.
        long lNextOptimistLock = 1L;

        // As in insert, the current date is stamped when the caller left FEC_HOR_ACT unset, and
        // this puts the column in the SET list.
        if (!fecHorActModified) setFecHorAct(new java.sql.Date(
            System.currentTimeMillis()));

        if (idGruEveModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_GRU_EVE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idSecuencialElementosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idSecDispositionModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SEC_DISPOSITION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecIniPerTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_INI_PER_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codTipPerModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_TIP_PER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codCauPerModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_CAU_PER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codFunGruPerModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_FUN_GRU_PER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codTipPerCalModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_TIP_PER_CAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The new version is always the last SET item, so its placeholder comes after every
        // changed column and before the two WHERE placeholders.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            // Example with only codTipPer changed: UPDATE CENOPE_CEI_GRU_EVE SET
            // COD_TIP_PER=?,FEC_HOR_ACT=?,OPTIMIST_LOCK=? WHERE ID_GRU_EVE=? AND OPTIMIST_LOCK=?,
            // with indexes 1 to 5 bound in that order.
            StringBuffer strSentence = new StringBuffer(69 + strSet.length());
            strSentence.append("UPDATE CENOPE_CEI_GRU_EVE SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_GRU_EVE=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // These blocks must test the flags in the same order used to build strSet, so each
                // value matches its "=?".
                if (idGruEveModified) {
                    if (idGruEveNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idGruEve);
                    iIndex++;
                }

                if (idSecuencialElementosModified) {
                    if (idSecuencialElementosNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    iIndex++;
                }

                if (idSecDispositionModified) {
                    if (idSecDispositionNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSecDisposition);
                    iIndex++;
                }

                if (fecIniPerTsModified) {
                    if (fecIniPerTsNull)
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, fecIniPerTs);
                    iIndex++;
                }

                if (codTipPerModified) {
                    if (codTipPerNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codTipPer);
                    iIndex++;
                }

                if (codCauPerModified) {
                    if (codCauPerNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codCauPer);
                    iIndex++;
                }

                if (codFunGruPerModified) {
                    if (codFunGruPerNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codFunGruPer);
                    iIndex++;
                }

                if (fecHorCreacionModified) {
                    if (fecHorCreacionNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex,
                            new Timestamp(fecHorCreacion.getTime()));
                    iIndex++;
                }

                if (fecHorActModified) {
                    if (fecHorActNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex,
                            new Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }

                if (codUsuarioActModified) {
                    if (codUsuarioActNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }

                if (programaActModified) {
                    if (programaActNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, programaAct);
                    iIndex++;
                }

                if (codTipPerCalModified) {
                    if (codTipPerCalNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codTipPerCal);
                    iIndex++;
                }

                // The version wraps within 1 to 99. For example, 5 becomes 6, 98 becomes 99, and
                // 99 goes back to 1.
                if (optimistLock < 99) lNextOptimistLock
                    = optimistLock + 1L;
                else lNextOptimistLock = 1L;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // The WHERE key is bound from the current idGruEve field.
                psUpdate.setLong(iIndex, idGruEve);
                iIndex++;

                // Binds the version this object last saw. If another write advanced it in the
                // meantime, no row matches.
                psUpdate.setLong(iIndex, optimistLock);
                // A zero count is turned into GcgcCorruptedRegisterException, so the caller learns
                // that the in-memory copy is out of date. The version and flags then remain as
                // they were.
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException(
                        "No rows updated in table CENOPE_CEI_GRU_EVE");
            } finally {
                if (psUpdate != null) psUpdate.close();
            }

            // The version and flags change only after a successful update, so a failed call can be
            // retried after the row is read again.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row that matches both the key and the in-memory version. A zero row count throws
     * GcgcCorruptedRegisterException. The in-memory values are kept after deletion.
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            // Only the key and the version are bound. Other columns, changed or not, play no part
            // in the match.
            ps.setLong(iIndex, idGruEve);
            iIndex++;

            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException(
                    "No rows updated in table CENOPE_CEI_GRU_EVE");
        } finally {
            if (ps != null) ps.close();
        }

        // Marks every column modified, so a later insert of this object recreates the full row.
        setModifiedFlags();
        return true;
    }

    /**
     * Read one registry from table CENOPE_CEI_GRU_EVE on the
     * database.
     * 
     * @param _connection DB Connection.
     * @param _idGruEve Value for key field idGruEve.
     */
    public static CenopeCeiGruEve read(Connection _connection,
        long _idGruEve) throws SQLException {
        // The object is filled from the first returned row, or replaced by null when the key
        // matches nothing.
        CenopeCeiGruEve refCenopeCeiGruEve = new CenopeCeiGruEve();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idGruEve);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        // Returns null rather than throwing when the key is not found, so callers must check the
        // result.
        if (rs.next())
            refCenopeCeiGruEve.loadResultSet(rs);
        else
            refCenopeCeiGruEve = null;

        // Under JDBC, closing the statement also closes the result set it produced.
        ps.close();

        return refCenopeCeiGruEve;
    }

    /**
     * Reads the current row of the result set by column name without moving the cursor. Each
     * wasNull call comes right after the get it checks, because it reports only on the last column
     * read.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idGruEve = _rs.getLong("ID_GRU_EVE");
        idGruEveNull = _rs.wasNull();

        idSecuencialElementos =
            _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();

        idSecDisposition = _rs.getLong("ID_SEC_DISPOSITION");
        idSecDispositionNull = _rs.wasNull();

        // The timestamp is read twice, and the following wasNull call reports on the second read.
        if (_rs.getTimestamp("FEC_INI_PER_TS") != null)
            fecIniPerTs = _rs.getTimestamp("FEC_INI_PER_TS");
        else
            fecIniPerTs = null;
        fecIniPerTsNull = _rs.wasNull();

        codTipPer = _rs.getString("COD_TIP_PER");
        codTipPerNull = _rs.wasNull();

        codCauPer = _rs.getString("COD_CAU_PER");
        codCauPerNull = _rs.wasNull();

        codFunGruPer = _rs.getString("COD_FUN_GRU_PER");
        codFunGruPerNull = _rs.wasNull();

        // The value is copied into a new Date built from its milliseconds, so the object does not
        // keep the driver's instance.
        if (_rs.getDate("FEC_HOR_CREACION") != null)
            fecHorCreacion = new Date(
                _rs.getDate("FEC_HOR_CREACION").getTime());
        else
            fecHorCreacion = null;
        fecHorCreacionNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new Date(
                _rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        fecHorActNull = _rs.wasNull();

        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();

        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        codTipPerCal = _rs.getString("COD_TIP_PER_CAL");
        codTipPerCalNull = _rs.wasNull();

        // A freshly loaded object counts as unchanged, so an update right after loading sends only
        // FEC_HOR_ACT and OPTIMIST_LOCK.
        resetModifiedFlags();
    }

    /**
     * Search elements in the database for this Class given a criteria.
     * @param _connection the DB connection to use for retrieving the data
     * @param _where criteria or null if not desired. The fields must
     * be in upper case.
     * @param _sort string with the ordering criteria or null if not desired.
     * The fields must be in upper case.
     * Warning!!! This code DON'T valid parameters because
     * it doesn't know the kind of parameter.
     * @return Vector of CenopeCeiGruEve objects
     */
    public static Vector search(Connection _connection, String _where,
        String _sort) throws java.sql.SQLException{
        String query = "SELECT * FROM CENOPE_CEI_GRU_EVE ";

        // The WHERE and ORDER BY text go into the SQL exactly as given, so any literals must
        // already be quoted by the caller. Null or blank text leaves the clause out.
        if ((_where != null) && (_where.trim().length() > 0))
            query = query + "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0))
            query = query + " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        CenopeCeiGruEve myCenopeCeiGruEve;
        Vector myCenopeCeiGruEvees = new Vector();
        // Every matching row is loaded into its own object with clear flags, and the whole result
        // is held in the returned Vector before the statement is closed.
        while (ls_rs.next()) {
            myCenopeCeiGruEve = new CenopeCeiGruEve();
            myCenopeCeiGruEve.loadResultSet(ls_rs);
            myCenopeCeiGruEvees.addElement(myCenopeCeiGruEve);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeCeiGruEvees;
    }

    /**
     * Search iterator to elements in the database for this Class given a criteria.
     * @param _connection the DB connection to use for retrieving the data
     * @param _where criteria or null if not desired. The fields must
     * be in upper case.
     * @param _sort string with the ordering criteria or null if not desired.
     * The fields must be in upper case.
     * Warning!!! This code DON'T valid parameters because
     * it doesn't know the kind of parameter.
     * @return ISQLIterator of CenopeCeiGruEve objects
     */
    public static ISQLIterator searchIterator(Connection _connection,
        String _where, String _sort) throws java.sql.SQLException{
        // Builds the same query text as search, but the statement is left open and handed to the
        // iterator along with its result set.
        String query = "SELECT * FROM CENOPE_CEI_GRU_EVE ";

        if ((_where != null) && (_where.trim().length() > 0))
            query = query + "WHERE " + _where + " ";

        if ((_sort != null) && (_sort.trim().length() > 0))
            query = query + " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The caller owns the returned iterator and must call its close method to release the
        // result set and statement.
        ISQLIterator itCenopeCeiGruEvees = new SQLIterator(ls_rs);
        return itCenopeCeiGruEvees;
    }

    /**
     * Count elements in the database for this Class given a criteria.
     * @param _connection the DB connection to use for retrieving the data
     * @param _where criteria or null if not desired. The fields must
     * be in upper case.
     * Warning!!! This code DON'T valid parameters because
     * it doesn't know the kind of parameter.
     * @return Number of Elements (long)
     */
    public static long countByCriteria(Connection _connection,
        String _where) throws java.sql.SQLException{
        // The WHERE text is used exactly as given, as in search.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_GRU_EVE ";

        if ((_where != null) && (_where.trim().length() > 0))
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) returns exactly one row even when nothing matches, so the result of next() is
        // not checked. Example: no matching rows gives 0.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Sum column for each element in the database for this Class given a criteria.
     * @param _connection the DB connection to use for retrieving the data
     * @param _where criteria or null if not desired. The fields must
     * be in upper case.
     * @param _columnName column for aggregation.
     * Warning!!! This method DON'T valid parameters because
     * it doesn't know the kind of parameter.
     * @return Sum of the column (double)
     */
    private static double sumByCriteria(Connection _connection,
        String _where, String _columnName)
        throws java.sql.SQLException{
        // The column name goes into the SQL as text. Inside this class it comes only from the
        // fixed names in the sum methods.
        String query = "SELECT SUM(" + _columnName +
            ") AS SUMATORY FROM CENOPE_CEI_GRU_EVE ";
        if ((_where != null) && (_where.trim().length() > 0))
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no rows yields SQL NULL, and getDouble turns NULL into 0.0, so an empty match
        // and a real total of zero both return 0.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Calculates the function for each element in the database for this Class given a criteria.
     * @param _connection the DB connection to use for retrieving the data
     * @param _where criteria or null if not desired. The fields must
     * be in upper case.
     * @param _columnName column for aggregation.
     * @param _function aggregate function to apply, such as MAX or MIN.
     * Warning!!! This method DON'T valid parameters because
     * it doesn't know the kind of parameter.
     * @return Result object (Object)
     */
    private static Object functionByCriteria(Connection _connection,
        String _where, String _columnName, String _function)
        throws java.sql.SQLException{
        // Both the function name and the column go into the SQL as raw text. maxByCriteria and
        // minByCriteria supply MAX and MIN.
        String query = "SELECT " + _function + "(" + _columnName +
            ") AS CALCULATION FROM CENOPE_CEI_GRU_EVE ";
        if ((_where != null) && (_where.trim().length() > 0))
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Results are normalized by type: a BigDecimal such as 12.5 becomes the Double 12.5,
            // and a Timestamp becomes a java.sql.Date with the same milliseconds. Other types are
            // returned unchanged, and a NULL aggregate, such as MAX over no rows, returns null.
            if (obj_result instanceof BigDecimal)
                obj_result =  new Double(((BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp)
                obj_result =  new Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Calculates the MAX for each element in the database for this Class given a criteria.
     * @param _connection the DB connection to use for retrieving the data
     * @param _where criteria or null if not desired. The fields must
     * be in upper case.
     * @param _columnName column for aggregation.
     * Warning!!! This method DON'T valid parameters because
     * it doesn't know the kind of parameter.
     * @return Result object (Object)
     */
    public static Object maxByCriteria(Connection _connection,
      String _where, String _columnName)
      throws java.sql.SQLException{
      // Returns the largest value of the named column, normalized as functionByCriteria describes.
      return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Calculates the MIN for each element in the database for this Class given a criteria.
     * @param _connection the DB connection to use for retrieving the data
     * @param _where criteria or null if not desired. The fields must
     * be in upper case.
     * @param _columnName column for aggregation.
     * Warning!!! This method DON'T valid parameters because
     * it doesn't know the kind of parameter.
     * @return Result object (Object)
     */
    public static Object minByCriteria(Connection _connection,
      String _where, String _columnName)
      throws java.sql.SQLException{
      // Returns the smallest value of the named column, normalized the same way.
      return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Obtain a new Id from the sequence and assign it to idGruEve.
     * @param _connection DB Connection.
     */
    public void newId(Connection _connection) throws SQLException {
        // Takes the next value of CENOPE_SEQ_CEI_GRU_EVE from the default generator, passing the
        // class name and the caller's connection. The value goes through setIdGruEve, so the key
        // is marked modified and is included by the next insert.
        setIdGruEve(SequenceGeneratorManager.getInstance().
            getDefaultGenerator().getSequence(
                "CENOPE_SEQ_CEI_GRU_EVE",
                this.getClass().getName(),
            _connection)
    );
    }
    /**
     * Obtain a new Id from the sequence using a pooled connection.
     */
    public void newId() throws SQLException {
        // Borrows a connection from the shared pool just for fetching the sequence value.
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            // The connection goes back to the pool even when getting the sequence value fails.
            if (conn != null) refPool.freeConnection(conn);
        }
    }

    /**
     * Wraps an open result set and builds one CenopeCeiGruEve per call to next. The cursor is
     * always moved one row ahead, so hasNext needs no database call.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        /**
         * True while the result set is positioned on a row that next has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
            rs = _rs;
            // Reads ahead once so hasNext is correct before the first call to next. An empty
            // result makes it false at once.
            ne = rs.next();
        }
    
        public boolean hasNext() throws java.sql.SQLException {
            return ne;
        }
    
        public Object next() throws java.sql.SQLException{
            // After the last row, next throws NoSuchElementException instead of returning null.
            if (hasNext()) {
                CenopeCeiGruEve myCenopeCeiGruEve = new CenopeCeiGruEve();
                myCenopeCeiGruEve.loadResultSet(rs);
                // The current row is loaded before the cursor moves, and then ne records whether
                // another row exists.
                ne = rs.next();
                return myCenopeCeiGruEve;
            } else throw new NoSuchElementException();
        }
    
        public void close() throws java.sql.SQLException {
            // The statement is fetched before the result set is closed, because getStatement
            // cannot be called on a closed result set. Both objects are then closed.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
