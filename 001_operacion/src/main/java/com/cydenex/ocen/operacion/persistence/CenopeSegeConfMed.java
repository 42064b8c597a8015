/*
 * Maps rows of the CENOPE_SEGE_CONF_MED table to objects and back, one object per row, with static
 * helpers for searching, counting and aggregating over the table. Each column is held as a value
 * plus two flags: a Null flag that decides whether SQL NULL is written, and a Modified flag that
 * decides whether the column takes part in a partial insert or update. Objects are filled by
 * loadResultSet (through read, search or the iterator) or through setters, and are written back by
 * insert, insertAll, update or delete. OPTIMIST_LOCK is a version counter: each write sets or
 * checks it so that concurrent changes to the same row are detected.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Holds one row's state. Setters mark columns dirty, write methods clear the dirty marks once the
 * statement succeeds, and delete marks every column dirty again.
 */
public class CenopeSegeConfMed {

    /**
     * Has nine placeholders, whose order must match the bind order in insertAll: ID_CONF_MED first
     * and OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SEGE_CONF_MED(ID_CONF_MED,ID_COLUMNA,COD_MEDIDA,UOG,EXPR_CALCULO,RETRASO_FECHA,FEC_HOR_ACT,COD_USU_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
    /**
     * Removes the row only if both its id and the lock value this object holds still match the
     * database.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_SEGE_CONF_MED WHERE ID_CONF_MED=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read. Only the first returned row is loaded.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_SEGE_CONF_MED WHERE ID_CONF_MED=?";

    /**
     * identificador
     */
    private long idConfMed;
    /**
     * Null flags start true and Modified flags start false, so a new object writes NULL for any
     * column it is asked to write but never set.
     */
    private boolean idConfMedNull = true;
    /**
     * When true, insert and update include ID_CONF_MED in the statement they build. Every setter
     * and null-setter turns it on.
     */
    private boolean idConfMedModified = false;

    /**
     * ID de la columna de sege_medidas
     */
    private long idColumna;
    private boolean idColumnaNull = true;
    private boolean idColumnaModified = false;

    /**
     * codigo de medida por defecto, que se muestra al componer el valor de la columna
     */
    private long codMedida;
    private boolean codMedidaNull = true;
    private boolean codMedidaModified = false;

    /**
     * UOG para la que se parametriza
     */
    private String uog;
    private boolean uogNull = true;
    private boolean uogModified = false;

    /**
     * Expresion para la sustitucion, admito formulas con identificadores de columnas de cabecera
     */
    private String exprCalculo;
    private boolean exprCalculoNull = true;
    private boolean exprCalculoModified = false;

    /**
     * retraso de la fecha en días que se tiene en cuenta para el cálculo. Negativo indica un adelanto.
     */
    private long retrasoFecha;
    private boolean retrasoFechaNull = true;
    private boolean retrasoFechaModified = false;

    /**
     * field for obtaining optimist lock mechanism
     */
    private long optimistLock;
    /**
     * This Null flag is not consulted when writing: insert and insertAll always bind 1, and update
     * binds a value computed from optimistLock.
     */
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * Fecha y hora de modificacion
     */
    private Date fecHorAct;
    /**
     * Stored as java.sql.Date but written as a Timestamp built from its milliseconds, so any time
     * part it holds reaches the database.
     */
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    /**
     * Identificación de usuario
     */
    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;

    /**
     * getter for identificador
     */
    public long getIdConfMed() {
        return idConfMed;
    }

    /**
     * setter for identificador
     */
    public void setIdConfMed(long _idConfMed) {

        idConfMed = _idConfMed;
        // Marking the column modified is what makes insert and update include it. Setting the
        // value it already had still counts as a change.
        idConfMedModified = true;
        idConfMedNull = false;
    }

    /**
     * setter to null for identificador
     */
    public void setNullIdConfMed() {

        // The value is zeroed so that getIdConfMed returns 0 while the column is null. Use
        // isNullIdConfMed to tell this apart from a real 0.
        idConfMed = 0;
        idConfMedModified = true;
        idConfMedNull = true;
    }

    /**
     * sum for identificador
     */
    public static double sumIdConfMed(java.sql.Connection _connection, String _where) throws SQLException {

        // Delegates to sumByCriteria. _where is a bare condition without the WHERE keyword, and a
        // blank or null value sums the whole table.
        return sumByCriteria(_connection, _where, "ID_CONF_MED");
    }

    /**
     * getter to null for identificador
     */
    public boolean isNullIdConfMed() {

        return idConfMedNull;
    }

    /**
     * getter for ID de la columna de sege_medidas
     */
    public long getIdColumna() {
        return idColumna;
    }

    /**
     * setter for ID de la columna de sege_medidas
     */
    public void setIdColumna(long _idColumna) {

        idColumna = _idColumna;
        idColumnaModified = true;
        idColumnaNull = false;
    }

    /**
     * setter to null for ID de la columna de sege_medidas
     */
    public void setNullIdColumna() {

        idColumna = 0;
        idColumnaModified = true;
        idColumnaNull = true;
    }

    /**
     * sum for ID de la columna de sege_medidas
     */
    public static double sumIdColumna(java.sql.Connection _connection, String _where) throws SQLException {

        return sumByCriteria(_connection, _where, "ID_COLUMNA");
    }

    /**
     * getter to null for ID de la columna de sege_medidas
     */
    public boolean isNullIdColumna() {

        return idColumnaNull;
    }

    /**
     * getter for codigo de medida por defecto, que se muestra al componer el valor de la columna
     */
    public long getCodMedida() {
        return codMedida;
    }

    /**
     * setter for codigo de medida por defecto, que se muestra al componer el valor de la columna
     */
    public void setCodMedida(long _codMedida) {

        codMedida = _codMedida;
        codMedidaModified = true;
        codMedidaNull = false;
    }

    /**
     * setter to null for codigo de medida por defecto, que se muestra al componer el valor de la columna
     */
    public void setNullCodMedida() {

        codMedida = 0;
        codMedidaModified = true;
        codMedidaNull = true;
    }

    /**
     * sum for codigo de medida por defecto, que se muestra al componer el valor de la columna
     */
    public static double sumCodMedida(java.sql.Connection _connection, String _where) throws SQLException {

        return sumByCriteria(_connection, _where, "COD_MEDIDA");
    }

    /**
     * getter to null for codigo de medida por defecto, que se muestra al componer el valor de la columna
     */
    public boolean isNullCodMedida() {

        return codMedidaNull;
    }

    /**
     * getter for UOG para la que se parametriza
     */
    public String getUog() {

        // Returns an empty string for null, so callers cannot tell null from empty here. isNullUog
        // gives the real null state.
        if (uog == null) {
            return ("");
        }

        // The literal text "null" is also reported as empty, although the field and the database
        // keep that text.
        if (uog.equals("null")) {
            return ("");
        }

        return uog;
    }

    /**
     * setter for UOG para la que se parametriza
     */
    public void setUog(String _uog) {

        uog = _uog;
        uogModified = true;
        // Passing null is equivalent to setNullUog: the column is still marked modified and will
        // be written as NULL.
        uogNull = (uog == null);
    }

    /**
     * setter to null for UOG para la que se parametriza
     */
    public void setNullUog() {

        uog = null;
        uogModified = true;
        uogNull = true;
    }

    /**
     * getter to null for UOG para la que se parametriza
     */
    public boolean isNullUog() {

        return uogNull;
    }

    /**
     * getter for Expresion para la sustitucion, admito formulas con identificadores de columnas de cabecera
     */
    public String getExprCalculo() {

        // Same rule as getUog: null and the literal "null" both come back as an empty string.
        if (exprCalculo == null) {
            return ("");
        }

        if (exprCalculo.equals("null")) {
            return ("");
        }

        return exprCalculo;
    }

    /**
     * setter for Expresion para la sustitucion, admito formulas con identificadores de columnas de cabecera
     */
    public void setExprCalculo(String _exprCalculo) {

        exprCalculo = _exprCalculo;
        exprCalculoModified = true;
        exprCalculoNull = (exprCalculo == null);
    }

    /**
     * setter to null for Expresion para la sustitucion, admito formulas con identificadores de columnas de cabecera
     */
    public void setNullExprCalculo() {

        exprCalculo = null;
        exprCalculoModified = true;
        exprCalculoNull = true;
    }

    /**
     * getter to null for Expresion para la sustitucion, admito formulas con identificadores de columnas de cabecera
     */
    public boolean isNullExprCalculo() {

        return exprCalculoNull;
    }

    /**
     * getter for retraso de la fecha en días que se tiene en cuenta para el cálculo. Negativo indica un adelanto.
     */
    public long getRetrasoFecha() {
        return retrasoFecha;
    }

    /**
     * setter for retraso de la fecha en días que se tiene en cuenta para el cálculo. Negativo indica un adelanto.
     */
    public void setRetrasoFecha(long _retrasoFecha) {

        retrasoFecha = _retrasoFecha;
        retrasoFechaModified = true;
        retrasoFechaNull = false;
    }

    /**
     * setter to null for retraso de la fecha en días que se tiene en cuenta para el cálculo. Negativo indica un
     * adelanto.
     */
    public void setNullRetrasoFecha() {

        retrasoFecha = 0;
        retrasoFechaModified = true;
        retrasoFechaNull = true;
    }

    /**
     * sum for retraso de la fecha en días que se tiene en cuenta para el cálculo. Negativo indica un adelanto.
     */
    public static double sumRetrasoFecha(java.sql.Connection _connection, String _where) throws SQLException {

        return sumByCriteria(_connection, _where, "RETRASO_FECHA");
    }

    /**
     * getter to null for retraso de la fecha en días que se tiene en cuenta para el cálculo. Negativo indica un
     * adelanto.
     */
    public boolean isNullRetrasoFecha() {

        return retrasoFechaNull;
    }

    /**
     * getter for optimistic lock field
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * setter for optimistic lock field
     */
    public void setOptimistLock(long _optimistLock) {

        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * setter to null for optimistic lock field
     */
    public void setNullOptimistLock() {

        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * sum for optimistic lock field
     */
    public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws SQLException {

        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * getter to null for optimistic lock field
     */
    public boolean isNullOptimistLock() {

        return optimistLockNull;
    }

    /**
     * getter for Fecha y hora de modificacion
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * setter for Fecha y hora de modificacion
     */
    public void setFecHorAct(Date _fecHorAct) {

        // Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns, and derives the null
        // flag from that stored result rather than from the argument.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * setter for Fecha y hora de modificacion, not truncated
     */
    public void setFecHorActExtended(Date _fecHorAct) {

        // Stores the argument unchanged. copy uses this setter so the value is not passed through
        // the helper a second time.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * setter to null for Fecha y hora de modificacion
     */
    public void setNullFecHorAct() {

        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * getter to null for Fecha y hora de modificacion
     */
    public boolean isNullFecHorAct() {

        return fecHorActNull;
    }

    /**
     * getter for Identificación de usuario
     */
    public String getCodUsuAct() {

        // Null and the literal "null" both read as an empty string here, and isNullCodUsuAct gives
        // the real state.
        if (codUsuAct == null) {
            return ("");
        }

        if (codUsuAct.equals("null")) {
            return ("");
        }

        return codUsuAct;
    }

    /**
     * setter for Identificación de usuario
     */
    public void setCodUsuAct(String _codUsuAct) {

        codUsuAct = _codUsuAct;
        codUsuActModified = true;
        codUsuActNull = (codUsuAct == null);
    }

    /**
     * setter to null for Identificación de usuario
     */
    public void setNullCodUsuAct() {

        codUsuAct = null;
        codUsuActModified = true;
        codUsuActNull = true;
    }

    /**
     * getter to null for Identificación de usuario
     */
    public boolean isNullCodUsuAct() {

        return codUsuActNull;
    }

    /*
     * Copy method
     */
    public CenopeSegeConfMed copy() {

        // Builds the copy through the public setters, so every column of the new object ends up
        // marked modified. Calling insert on the copy therefore writes all columns.
        com.cydenex.ocen.operacion.persistence.CenopeSegeConfMed newObj = new com.cydenex.ocen.operacion.persistence.CenopeSegeConfMed();

        // The Null flag, not the stored value, decides the branch, so a null column is copied as
        // null even though its value field holds 0.
        if (idConfMedNull) {
            newObj.setNullIdConfMed();
        } else {
            newObj.setIdConfMed(getIdConfMed());
        }

        if (idColumnaNull) {
            newObj.setNullIdColumna();
        } else {
            newObj.setIdColumna(getIdColumna());
        }

        if (codMedidaNull) {
            newObj.setNullCodMedida();
        } else {
            newObj.setCodMedida(getCodMedida());
        }

        if (uogNull) {
            newObj.setNullUog();
        } else {
            // getUog turns a stored "null" text into an empty string, so the copy receives "" in
            // that case instead of the original text.
            newObj.setUog(getUog());
        }

        if (exprCalculoNull) {
            newObj.setNullExprCalculo();
        } else {
            newObj.setExprCalculo(getExprCalculo());
        }

        if (retrasoFechaNull) {
            newObj.setNullRetrasoFecha();
        } else {
            newObj.setRetrasoFecha(getRetrasoFecha());
        }

        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }

        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            // Uses the extended setter so the copied date keeps exactly the value held here.
            newObj.setFecHorActExtended(getFecHorAct());
        }

        if (codUsuActNull) {
            newObj.setNullCodUsuAct();
        } else {
            newObj.setCodUsuAct(getCodUsuAct());
        }

        return newObj;
    }

    /*
     *   Reset all modified fields in object
     */
    protected void resetModifiedFlags() {

        // Called after a successful write or load, so that later setter calls alone decide what
        // the next update sends.
        idConfMedModified = false;
        idColumnaModified = false;
        codMedidaModified = false;
        uogModified = false;
        exprCalculoModified = false;
        retrasoFechaModified = false;
        optimistLockModified = false;
        fecHorActModified = false;
        codUsuActModified = false;
    }

    /*
     *   Set all modified fields in object
     */
    protected void setModifiedFlags() {

        // Called after delete, so that a following insert on the same object writes every column
        // again.
        idConfMedModified = true;
        idColumnaModified = true;
        codMedidaModified = true;
        uogModified = true;
        exprCalculoModified = true;
        retrasoFechaModified = true;
        optimistLockModified = true;
        fecHorActModified = true;
        codUsuActModified = true;
    }

    /**
     * DML statement for insert. Only modified fields are inserted
     */
    public boolean insert(java.sql.Connection _connection) throws SQLException {

        // Columns and placeholders are built in parallel. The parameters bound below must follow
        // the same column order.
        StringBuffer strColumns = new StringBuffer(121);
        StringBuffer strValues = new StringBuffer(27);
        // Starts as a space and becomes a comma after the first column, which avoids a leading
        // comma. For example, if only ID_CONF_MED and UOG were set, the columns become
        // "ID_CONF_MED","UOG","OPTIMIST_LOCK" and the values become ?,?,?.
        char cFirstTime = ' ';

        if (idConfMedModified) {
            // Column names are wrapped in double quotes, which makes them case-sensitive
            // identifiers in standard SQL.
            strColumns.append(cFirstTime).append('"').append("ID_CONF_MED").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (idColumnaModified) {
            strColumns.append(cFirstTime).append('"').append("ID_COLUMNA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (codMedidaModified) {
            strColumns.append(cFirstTime).append('"').append("COD_MEDIDA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (uogModified) {
            strColumns.append(cFirstTime).append('"').append("UOG").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (exprCalculoModified) {
            strColumns.append(cFirstTime).append('"').append("EXPR_CALCULO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (retrasoFechaModified) {
            strColumns.append(cFirstTime).append('"').append("RETRASO_FECHA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (fecHorActModified) {
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (codUsuActModified) {
            strColumns.append(cFirstTime).append('"').append("COD_USU_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is always appended last, whatever its Modified flag, so even an object
        // with no modified columns inserts a row holding only the lock.
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';

        // The 44 is presumably the length of the fixed SQL text around the two lists.
        StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO ").append("CENOPE_SEGE_CONF_MED").append("(").append(strColumns).append(
                ") VALUES (").append(strValues).append(")");
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            // Each bound column advances iIndex only when it was included above. This keeps the
            // parameter numbers aligned with the dynamically built placeholder list.
            if (idConfMedModified) {
                if (idConfMedNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idConfMed);
                }

                iIndex++;
            }

            if (idColumnaModified) {
                if (idColumnaNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idColumna);
                }

                iIndex++;
            }

            if (codMedidaModified) {
                if (codMedidaNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, codMedida);
                }

                iIndex++;
            }

            if (uogModified) {
                if (uogNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, uog);
                }

                iIndex++;
            }

            if (exprCalculoModified) {
                if (exprCalculoNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, exprCalculo);
                }

                iIndex++;
            }

            if (retrasoFechaModified) {
                if (retrasoFechaNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, retrasoFecha);
                }

                iIndex++;
            }

            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    // Bound as a Timestamp from the date's milliseconds, so a time part is kept,
                    // while a null is bound with type DATE.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }

                iIndex++;
            }

            if (codUsuActModified) {
                if (codUsuActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuAct);
                }

                iIndex++;
            }

            // A new row always starts at lock value 1, and the object takes the same value so that
            // a later update or delete matches it.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {

            if (ps != null) {
                ps.close();
            }
        }

        // Flags are cleared only after executeUpdate returns. If the statement throws, the dirty
        // marks survive, so a retry builds the same column list.
        resetModifiedFlags();

        return true;
    }

    /**
     * DML statement for insert. All fields are inserted
     */
    public boolean insertAll(java.sql.Connection _connection) throws SQLException {

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            // Binds every column from the Null flags, ignoring the Modified flags, in the fixed
            // order of SQL_INSERT_ALL.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idConfMedNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idConfMed);
            }

            iIndex++;

            if (idColumnaNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idColumna);
            }

            iIndex++;

            if (codMedidaNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, codMedida);
            }

            iIndex++;

            if (uogNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, uog);
            }

            iIndex++;

            if (exprCalculoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, exprCalculo);
            }

            iIndex++;

            if (retrasoFechaNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, retrasoFecha);
            }

            iIndex++;

            if (fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }

            iIndex++;

            if (codUsuActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuAct);
            }

            iIndex++;

            // As in insert, the stored lock starts at 1 regardless of the object's current lock
            // value.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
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
     * DML statement for update. Only modified fields are updated
     */
    public boolean update(java.sql.Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(139);
        char cFirstTime = ' ';
        // Tracks whether any data column changed. The lock column alone does not make an update
        // worth sending.
        boolean hasColumnToUpdate = false;
        // Default for the new version value, which is recomputed from optimistLock once the
        // statement is prepared.
        long lNextOptimistLock = 1L;

        if (idConfMedModified) {
            strSet.append(cFirstTime).append("ID_CONF_MED").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idColumnaModified) {
            strSet.append(cFirstTime).append("ID_COLUMNA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codMedidaModified) {
            strSet.append(cFirstTime).append("COD_MEDIDA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (uogModified) {
            strSet.append(cFirstTime).append("UOG").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (exprCalculoModified) {
            strSet.append(cFirstTime).append("EXPR_CALCULO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (retrasoFechaModified) {
            strSet.append(cFirstTime).append("RETRASO_FECHA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorActModified) {
            strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codUsuActModified) {
            strSet.append(cFirstTime).append("COD_USU_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The lock is always written with the next version, so every successful update changes the
        // stored lock.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

        // With no data column modified, nothing is sent and the method still returns true, leaving
        // the lock and the flags untouched.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(72 + strSet.length());
            // The WHERE clause matches both the id and the old lock value. The row is found by the
            // in-memory idConfMed, which is the new value if ID_CONF_MED was itself modified.
            strSentence.append("UPDATE ").append("CENOPE_SEGE_CONF_MED").append(" SET ").append(strSet).append(
                    " WHERE ").append("ID_CONF_MED").append("=? AND ").append("OPTIMIST_LOCK").append("=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idConfMedModified) {
                    if (idConfMedNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idConfMed);
                    }

                    iIndex++;
                }

                if (idColumnaModified) {
                    if (idColumnaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idColumna);
                    }

                    iIndex++;
                }

                if (codMedidaModified) {
                    if (codMedidaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, codMedida);
                    }

                    iIndex++;
                }

                if (uogModified) {
                    if (uogNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, uog);
                    }

                    iIndex++;
                }

                if (exprCalculoModified) {
                    if (exprCalculoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, exprCalculo);
                    }

                    iIndex++;
                }

                if (retrasoFechaModified) {
                    if (retrasoFechaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, retrasoFecha);
                    }

                    iIndex++;
                }

                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }

                    iIndex++;
                }

                if (codUsuActModified) {
                    if (codUsuActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuAct);
                    }

                    iIndex++;
                }

                // The version cycles from 1 to 99 and then wraps: 5 becomes 6, 98 becomes 99, and
                // 99 (or any larger value) becomes 1.
                if (optimistLock < 99L) {
                    lNextOptimistLock = optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The last two parameters fill the WHERE clause, in the same order as in the SQL:
                // id first, then the lock value this object was read with.
                psUpdate.setLong(iIndex, idConfMed);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Zero affected rows means no row has this id with this lock value, either because
                // another writer bumped the lock or because the row is gone. This is reported as
                // GcgcCorruptedRegisterException.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_SEGE_CONF_MED");
                }
            } finally {

                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // The object adopts the new version only after the database accepted it, so a later
            // update or delete matches the stored lock.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * DML statement for delete.
     */
    public boolean delete(java.sql.Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            // Only the id and the lock value are used, so the other columns and all flags have no
            // effect on the delete.
            ps.setLong(iIndex, idConfMed);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            // As in update, a lock mismatch or a missing row raises GcgcCorruptedRegisterException
            // instead of failing silently.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_SEGE_CONF_MED");
            }
        } finally {

            if (ps != null) {
                ps.close();
            }
        }

        // The fields keep their values after deletion. Re-marking them lets insert recreate the
        // row from this object.
        setModifiedFlags();

        return true;
    }

    /**
     * DML statement for read-only select.
     */
    public static com.cydenex.ocen.operacion.persistence.CenopeSegeConfMed read(java.sql.Connection _connection,
            long _idConfMed) throws SQLException {

        com.cydenex.ocen.operacion.persistence.CenopeSegeConfMed refCenopeSegeConfMed = new com.cydenex.ocen.operacion.persistence.CenopeSegeConfMed();

        PreparedStatement ps = null;
        int iIndex = 1;
        // Uses SQL_READ with the id as its only parameter.
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idConfMed);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        // Returns null rather than throwing when no row has this id.
        if (rs.next()) {
            refCenopeSegeConfMed.loadResultSet(rs);
        } else {
            refCenopeSegeConfMed = null;
        }

        ps.close();

        return refCenopeSegeConfMed;
    }

    /**
     * Method that load resultset content
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        // getLong and getString return 0 or null for SQL NULL, so each wasNull call must come
        // right after its own get to capture the real null state.
        idConfMed = _rs.getLong("ID_CONF_MED");
        idConfMedNull = _rs.wasNull();
        idColumna = _rs.getLong("ID_COLUMNA");
        idColumnaNull = _rs.wasNull();
        codMedida = _rs.getLong("COD_MEDIDA");
        codMedidaNull = _rs.wasNull();
        uog = _rs.getString("UOG");
        uogNull = _rs.wasNull();
        exprCalculo = _rs.getString("EXPR_CALCULO");
        exprCalculoNull = _rs.wasNull();
        retrasoFecha = _rs.getLong("RETRASO_FECHA");
        retrasoFechaNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        // The result of getDate is copied into a fresh Date holding the same milliseconds.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date((_rs.getDate("FEC_HOR_ACT")).getTime());
        } else {
            fecHorAct = null;
        }

        // wasNull refers to the second getDate call, which reads the same column, so the flag
        // still matches FEC_HOR_ACT.
        fecHorActNull = _rs.wasNull();
        codUsuAct = _rs.getString("COD_USU_ACT");
        codUsuActNull = _rs.wasNull();
        // A freshly loaded object has no dirty columns, so an immediate update sends nothing.
        resetModifiedFlags();
    }

    /**
     * DML statement for select.
     */
    public static java.util.Vector search(Connection _connection, String _where, String _sort) throws SQLException {

        // _where and _sort are appended verbatim as SQL fragments. Callers pass the condition or
        // the column list without the WHERE or ORDER BY keywords.
        String query = "SELECT * FROM CENOPE_SEGE_CONF_MED ";

        // Null or whitespace-only criteria are skipped, so the query returns every row.
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // Loads every matching row into memory at once. The raw Vector holds CenopeSegeConfMed
        // objects and is empty when no row matches.
        Vector myCenopeSegeConfMedes = new Vector();

        while (ls_rs.next()) {
            com.cydenex.ocen.operacion.persistence.CenopeSegeConfMed myCenopeSegeConfMed = new com.cydenex.ocen.operacion.persistence.CenopeSegeConfMed();
            myCenopeSegeConfMed.loadResultSet(ls_rs);
            myCenopeSegeConfMedes.addElement(myCenopeSegeConfMed);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeSegeConfMedes;
    }

    /**
     * DML statement for select iterator.
     */
    public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
            throws SQLException {

        // Builds the same query as search but streams the rows instead of loading them all.
        String query = "SELECT * FROM CENOPE_SEGE_CONF_MED ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // The statement and result set stay open inside the iterator. The caller must call close
        // on it to release both.
        isf.persistence.ISQLIterator itCenopeSegeConfMedes = new com.cydenex.ocen.operacion.persistence.CenopeSegeConfMed.SQLIterator(ls_rs);

        return itCenopeSegeConfMedes;
    }

    /**
     * DML statement for count(*) with criteria.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {

        // COUNT always yields one row, so the single next call below always positions on a result.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SEGE_CONF_MED ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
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
     * DML statement for sum(column_name) with criteria.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        // _columnName is concatenated into the SQL. Only the public sum methods call this, each
        // with a fixed column name.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SEGE_CONF_MED ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        // SUM over no matching rows is SQL NULL, and getDouble returns 0 for NULL, so an empty
        // match yields 0.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * DML statement for aggregate function(column_name) with criteria.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
            String _function) throws SQLException {

        // Both _function and _columnName go into the SQL text as given. The MAX and MIN wrappers
        // pass any column name the caller supplies.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SEGE_CONF_MED ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        // The result stays null when there is no row or when the aggregate itself is NULL.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            // Numeric results arrive as BigDecimal and come back as Double. For example, a MAX of
            // 42 is returned as 42.0.
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                // Timestamps are turned into java.sql.Date with the same milliseconds. Other
                // types, such as strings, are returned as the driver gave them.
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * DML statement for max(column_name) with criteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        // For example, maxByCriteria(conn, "UOG='X'", "RETRASO_FECHA") runs SELECT
        // MAX(RETRASO_FECHA) for the rows with that UOG.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * DML statement for min(column_name) with criteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Generates the new object id for this table
     */
    public void newId(java.sql.Connection _connection) throws SQLException {

        // Takes the next value of the CENOPE_SEQ_SEGE_CONF_MED sequence from the default generator
        // and sets it through the setter, so ID_CONF_MED becomes non-null and modified. Call it
        // before insert.
        setIdConfMed(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
                "CENOPE_SEQ_SEGE_CONF_MED", getClass().getName(), _connection));
    }

    /**
     * Generates the new object id for this table, with the connection manager
     */
    public void newId() throws SQLException {

        // Borrows a connection from the shared Pool just for fetching the sequence value.
        Pool refPool = Pool.getInstance();
        java.sql.Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {

            // The connection goes back to the pool even if fetching the sequence throws.
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Iterator implementation over a result set
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator {
        /**
         * The open cursor is shared with the statement that produced it, and close releases both.
         */
        ResultSet rs;
        /**
         * True while the cursor sits on a row that has not yet been handed out by next.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Moves to the first row right away, so hasNext is false for an empty result before
            // next is ever called.
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {

            // Loads the current row before advancing, because loadResultSet reads from the
            // cursor's current position.
            if (hasNext()) {
                com.cydenex.ocen.operacion.persistence.CenopeSegeConfMed myCenopeSegeConfMed = new com.cydenex.ocen.operacion.persistence.CenopeSegeConfMed();
                myCenopeSegeConfMed.loadResultSet(rs);
                ne = rs.next();

                return myCenopeSegeConfMed;
            }

            // Calling next after the last row throws NoSuchElementException instead of returning
            // null.
            throw new java.util.NoSuchElementException();
        }

        @Override
        public void close() throws SQLException {
            // The statement is fetched before the result set is closed, so both can be released.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
