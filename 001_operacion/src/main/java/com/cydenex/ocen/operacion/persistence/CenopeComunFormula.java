/*
 * Maps one row of table CENOPE_COMUN_FORMULA to an object with twelve column fields, each paired
 * with a null flag and a modified flag. Setters raise the modified flag, and insert and update
 * build their SQL from only the modified columns, binding values in that same order before
 * clearing the flags. OPTIMIST_LOCK is driven by the persistence methods: insert writes 1, update
 * writes the next value while matching the old one, and delete matches the current one. Static
 * read, search, searchIterator and the count, sum, max and min helpers query the table and fill
 * objects through loadResultSet, which also clears the modified flags. Callers pass in a
 * Connection, except newId(), which borrows one from Pool.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Holds one row in memory. A typical lifecycle is newId or read, then setters, then insert or
 * update, with delete matching the id and lock held at that moment.
 */
public class CenopeComunFormula {
    /**
     * Each column is held as three fields: the value, a null flag for SQL NULL, and a modified
     * flag that decides whether insert and update write the column.
     */
    private long idComunFormula;
    /**
     * Null flags start true, so a fresh object reports every column as SQL NULL, and insertAll
     * binds NULL for it until a setter runs. A primitive value still reads as 0 or false.
     */
    private boolean idComunFormulaNull = true;
    /**
     * Modified flags start false, so insert on a fresh object writes no column except
     * OPTIMIST_LOCK until setters are called.
     */
    private boolean idComunFormulaModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * Version counter checked by update and delete. insert and update store the value they wrote
     * here, so a later update or delete on this object matches the row as last written.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idFormula;
    private boolean idFormulaNull = true;
    private boolean idFormulaModified = false;
    private String desSql;
    private boolean desSqlNull = true;
    private boolean desSqlModified = false;
    private long idParametro;
    private boolean idParametroNull = true;
    private boolean idParametroModified = false;
    private String codOperador;
    private boolean codOperadorNull = true;
    private boolean codOperadorModified = false;
    private String desOperando;
    private boolean desOperandoNull = true;
    private boolean desOperandoModified = false;
    private boolean inicioIndisp;
    private boolean inicioIndispNull = true;
    private boolean inicioIndispModified = false;
    private String codOperadorF;
    private boolean codOperadorFNull = true;
    private boolean codOperadorFModified = false;
    private String desOperandoF;
    private boolean desOperandoFNull = true;
    private boolean desOperandoFModified = false;

    public long getIdComunFormula() {
        return idComunFormula;
    }

    /**
     * A primitive long cannot be null, so the setter always clears the null flag and marks the
     * column for writing.
     */
    public void setIdComunFormula(final long _idComunFormula) {
        idComunFormula = _idComunFormula;
        idComunFormulaModified = true;
        idComunFormulaNull = false;
    }

    /**
     * Stores 0 only as a placeholder. Because the null flag is true, insert and update bind SQL
     * NULL instead of 0.
     */
    public void setNullIdComunFormula() {
        idComunFormula = 0L;
        idComunFormulaModified = true;
        idComunFormulaNull = true;
    }

    /**
     * Runs SUM over the column through sumByCriteria. The where text is appended unchanged after
     * WHERE, and a NULL sum, such as over no rows, comes back as 0.0 because getDouble returns 0
     * for NULL.
     */
    public static double sumIdComunFormula(final Connection _connection,
            final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_COMUN_FORMULA");
    }

    /**
     * Tells a real 0 apart from SQL NULL, which getIdComunFormula cannot do because it returns 0
     * in both cases.
     */
    public boolean isNullIdComunFormula() {
        return idComunFormulaNull;
    }

    /**
     * Maps both a Java null and the literal text "null" to an empty string. The field itself is
     * not changed, so insert and update still bind whatever was stored.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null)
            return "";
        if (codUsuarioAct.equals("null"))
            return "";
        return codUsuarioAct;
    }

    public void setCodUsuarioAct(final String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        // The null flag follows the argument, so passing null here has the same effect as
        // setNullCodUsuarioAct.
        codUsuarioActNull = codUsuarioAct == null;
    }

    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * Returns the stored Date object itself, and null when the column is NULL.
     */
    public java.sql.Date getFecHorAct() {
        return fecHorAct;
    }

    public void setFecHorAct(final java.sql.Date _fecHorAct) {
        // The value is passed through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
        // and the null flag is taken from that result rather than from the argument.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }

    /**
     * Stores the argument unchanged. copy uses this variant so the duplicate holds exactly the
     * same Date value.
     */
    public void setFecHorActExtended(final java.sql.Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }

    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * insert and update call this with the lock value they wrote. Setting it by hand changes which
     * row version update and delete will match.
     */
    public void setOptimistLock(final long _optimistLock) {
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
     * Sums the lock column; values written by this class lie in 1..99.
     */
    public static double sumOptimistLock(final Connection _connection,
            final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    public long getIdFormula() {
        return idFormula;
    }

    public void setIdFormula(final long _idFormula) {
        idFormula = _idFormula;
        idFormulaModified = true;
        idFormulaNull = false;
    }

    public void setNullIdFormula() {
        idFormula = 0L;
        idFormulaModified = true;
        idFormulaNull = true;
    }

    public static double sumIdFormula(final Connection _connection,
            final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_FORMULA");
    }

    public boolean isNullIdFormula() {
        return idFormulaNull;
    }

    /**
     * Same empty-string mapping for null and the literal text "null" as getCodUsuarioAct.
     */
    public String getDesSql() {
        if (desSql == null)
            return "";
        if (desSql.equals("null"))
            return "";
        return desSql;
    }

    /**
     * A null argument marks the column as SQL NULL, the same as setNullDesSql.
     */
    public void setDesSql(final String _desSql) {
        desSql = _desSql;
        desSqlModified = true;
        desSqlNull = desSql == null;
    }

    public void setNullDesSql() {
        desSql = null;
        desSqlModified = true;
        desSqlNull = true;
    }

    public boolean isNullDesSql() {
        return desSqlNull;
    }

    public long getIdParametro() {
        return idParametro;
    }

    public void setIdParametro(final long _idParametro) {
        idParametro = _idParametro;
        idParametroModified = true;
        idParametroNull = false;
    }

    public void setNullIdParametro() {
        idParametro = 0L;
        idParametroModified = true;
        idParametroNull = true;
    }

    /**
     * Delegates to sumByCriteria; an empty or all-NULL selection gives 0.0.
     */
    public static double sumIdParametro(final Connection _connection,
            final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PARAMETRO");
    }

    public boolean isNullIdParametro() {
        return idParametroNull;
    }

    /**
     * Returns an empty string for null and for the literal text "null", so callers cannot tell
     * those two cases apart without isNullCodOperador.
     */
    public String getCodOperador() {
        if (codOperador == null)
            return "";
        if (codOperador.equals("null"))
            return "";
        return codOperador;
    }

    public void setCodOperador(final String _codOperador) {
        codOperador = _codOperador;
        codOperadorModified = true;
        codOperadorNull = codOperador == null;
    }

    public void setNullCodOperador() {
        codOperador = null;
        codOperadorModified = true;
        codOperadorNull = true;
    }

    public boolean isNullCodOperador() {
        return codOperadorNull;
    }

    /**
     * Same empty-string mapping as the other String getters; the stored value stays as set.
     */
    public String getDesOperando() {
        if (desOperando == null)
            return "";
        if (desOperando.equals("null"))
            return "";
        return desOperando;
    }

    public void setDesOperando(final String _desOperando) {
        desOperando = _desOperando;
        desOperandoModified = true;
        desOperandoNull = desOperando == null;
    }

    public void setNullDesOperando() {
        desOperando = null;
        desOperandoModified = true;
        desOperandoNull = true;
    }

    public boolean isNullDesOperando() {
        return desOperandoNull;
    }

    /**
     * Returns false both for a stored false and for SQL NULL. Use isNullInicioIndisp to tell them
     * apart.
     */
    public boolean getInicioIndisp() {
        return inicioIndisp;
    }

    /**
     * Written to the database as 1 for true and 0 for false by insert, insertAll and update.
     */
    public void setInicioIndisp(final boolean _inicioIndisp) {
        inicioIndisp = _inicioIndisp;
        inicioIndispModified = true;
        inicioIndispNull = false;
    }

    public void setNullInicioIndisp() {
        inicioIndisp = false;
        inicioIndispModified = true;
        inicioIndispNull = true;
    }

    /**
     * Because this class writes the flag as 1 or 0, the sum over rows written that way equals the
     * number of rows holding true.
     */
    public static double sumInicioIndisp(final Connection _connection,
            final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "INICIO_INDISP");
    }

    public boolean isNullInicioIndisp() {
        return inicioIndispNull;
    }

    /**
     * Same empty-string mapping for null and "null" as the other String getters.
     */
    public String getCodOperadorF() {
        if (codOperadorF == null)
            return "";
        if (codOperadorF.equals("null"))
            return "";
        return codOperadorF;
    }

    public void setCodOperadorF(final String _codOperadorF) {
        codOperadorF = _codOperadorF;
        codOperadorFModified = true;
        codOperadorFNull = codOperadorF == null;
    }

    public void setNullCodOperadorF() {
        codOperadorF = null;
        codOperadorFModified = true;
        codOperadorFNull = true;
    }

    public boolean isNullCodOperadorF() {
        return codOperadorFNull;
    }

    /**
     * Same empty-string mapping for null and "null" as the other String getters.
     */
    public String getDesOperandoF() {
        if (desOperandoF == null)
            return "";
        if (desOperandoF.equals("null"))
            return "";
        return desOperandoF;
    }

    public void setDesOperandoF(final String _desOperandoF) {
        desOperandoF = _desOperandoF;
        desOperandoFModified = true;
        desOperandoFNull = desOperandoF == null;
    }

    public void setNullDesOperandoF() {
        desOperandoF = null;
        desOperandoFModified = true;
        desOperandoFNull = true;
    }

    public boolean isNullDesOperandoF() {
        return desOperandoFNull;
    }

    /**
     * Builds the duplicate through setters and setNull calls, so every modified flag in the copy
     * ends up true. An insert of the copy therefore writes every column, including
     * ID_COMUN_FORMULA and whatever lock value was held.
     */
    public CenopeComunFormula copy() {
        final CenopeComunFormula newObj = new CenopeComunFormula();
        if (idComunFormulaNull)
            newObj.setNullIdComunFormula();
        else
            newObj.setIdComunFormula(getIdComunFormula());
        if (codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        if (fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(getFecHorAct());
        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        if (idFormulaNull)
            newObj.setNullIdFormula();
        else
            newObj.setIdFormula(getIdFormula());
        // String columns are copied through their getters, so a stored text "null" arrives in the
        // copy as an empty string with its null flag false.
        if (desSqlNull)
            newObj.setNullDesSql();
        else
            newObj.setDesSql(getDesSql());
        if (idParametroNull)
            newObj.setNullIdParametro();
        else
            newObj.setIdParametro(getIdParametro());
        if (codOperadorNull)
            newObj.setNullCodOperador();
        else
            newObj.setCodOperador(getCodOperador());
        if (desOperandoNull)
            newObj.setNullDesOperando();
        else
            newObj.setDesOperando(getDesOperando());
        if (inicioIndispNull)
            newObj.setNullInicioIndisp();
        else
            newObj.setInicioIndisp(getInicioIndisp());
        if (codOperadorFNull)
            newObj.setNullCodOperadorF();
        else
            newObj.setCodOperadorF(getCodOperadorF());
        if (desOperandoFNull)
            newObj.setNullDesOperandoF();
        else
            newObj.setDesOperandoF(getDesOperandoF());
        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update, and after loadResultSet, so a later
     * update writes only columns changed after that point.
     */
    protected void resetModifiedFlags() {
        idComunFormulaModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        idFormulaModified = false;
        desSqlModified = false;
        idParametroModified = false;
        codOperadorModified = false;
        desOperandoModified = false;
        inicioIndispModified = false;
        codOperadorFModified = false;
        desOperandoFModified = false;
    }

    /**
     * Called after delete, so that if the same object is inserted again it writes every column,
     * not just those changed since it was loaded.
     */
    protected void setModifiedFlags() {
        idComunFormulaModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        idFormulaModified = true;
        desSqlModified = true;
        idParametroModified = true;
        codOperadorModified = true;
        desOperandoModified = true;
        inicioIndispModified = true;
        codOperadorFModified = true;
        desOperandoFModified = true;
    }

    /**
     * Builds a column list and a matching placeholder list from the modified flags, then binds the
     * values in the same order. If nothing was modified, the statement inserts only OPTIMIST_LOCK.
     */
    public boolean insert(final Connection _connection) throws SQLException {
        final StringBuffer strColumns = new StringBuffer(185);
        final StringBuffer strValues = new StringBuffer(36);
        // The separator before the first item is a space and becomes a comma after it. For
        // example, with only idFormula and desSql modified, the columns become '
        // "ID_FORMULA","DES_SQL","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime = ' ';
        if (idComunFormulaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_COMUN_FORMULA");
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
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idFormulaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_FORMULA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desSqlModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_SQL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idParametroModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PARAMETRO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codOperadorModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_OPERADOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desOperandoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_OPERANDO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (inicioIndispModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("INICIO_INDISP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codOperadorFModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_OPERADOR_F");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desOperandoFModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_OPERANDO_F");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended unconditionally as the last column, whatever its modified flag
        // says, so it is never listed twice.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        final StringBuffer strSentence = new StringBuffer(44 + strColumns.length()
                + strValues.length());
        strSentence.append("INSERT INTO CENOPE_COMUN_FORMULA(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // JDBC parameter positions start at 1 and advance only for columns included above.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // This binding sequence must follow exactly the same order and conditions as the
            // column list, or values land in the wrong columns. A new column must be added to both
            // blocks at the same position.
            if (idComunFormulaModified) {
                if (idComunFormulaNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idComunFormula);
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }
            // The date is bound as a Timestamp built from its millisecond value, so any time part
            // held in the Date reaches the database. NULL is bound with the DATE type.
            if (fecHorActModified) {
                if (fecHorActNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct
                            .getTime()));
                iIndex++;
            }
            if (idFormulaModified) {
                if (idFormulaNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idFormula);
                iIndex++;
            }
            if (desSqlModified) {
                if (desSqlNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, desSql);
                iIndex++;
            }
            if (idParametroModified) {
                if (idParametroNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idParametro);
                iIndex++;
            }
            if (codOperadorModified) {
                if (codOperadorNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codOperador);
                iIndex++;
            }
            if (desOperandoModified) {
                if (desOperandoNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, desOperando);
                iIndex++;
            }
            // The boolean is written as the number 1 or 0, and a null flag binds a NUMERIC NULL.
            if (inicioIndispModified) {
                if (inicioIndispNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else if (inicioIndisp)
                    ps.setInt(iIndex, 1);
                else
                    ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (codOperadorFModified) {
                if (codOperadorFNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codOperadorF);
                iIndex++;
            }
            if (desOperandoFModified) {
                if (desOperandoFNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, desOperandoF);
                iIndex++;
            }
            // The lock placeholder is always the last one and always receives 1.
            ps.setLong(iIndex, 1L);
            // The object's lock is set to 1 before the statement runs, so it already holds 1, with
            // its modified flag raised, even if executeUpdate then throws.
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        // Reached only when executeUpdate did not throw. A failure leaves every modified flag set,
        // so a retry writes the same columns.
        resetModifiedFlags();
        // Returns true on every path that ends normally; failures surface as SQLException.
        return true;
    }

    /**
     * Writes all twelve columns whatever the modified flags say. Any field never set goes in as
     * NULL, because its null flag is still at its initial true.
     */
    public boolean insertAll(final Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection
                    .prepareStatement("INSERT INTO CENOPE_COMUN_FORMULA(ID_COMUN_FORMULA,COD_USUARIO_ACT,FEC_HOR_ACT,ID_FORMULA,DES_SQL,ID_PARAMETRO,COD_OPERADOR,DES_OPERANDO,INICIO_INDISP,COD_OPERADOR_F,DES_OPERANDO_F,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
            if (idComunFormulaNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idComunFormula);
            iIndex++;
            if (codUsuarioActNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);
            iIndex++;
            if (fecHorActNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct
                        .getTime()));
            iIndex++;
            if (idFormulaNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idFormula);
            iIndex++;
            if (desSqlNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, desSql);
            iIndex++;
            if (idParametroNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idParametro);
            iIndex++;
            if (codOperadorNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codOperador);
            iIndex++;
            if (desOperandoNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, desOperando);
            iIndex++;
            if (inicioIndispNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setInt(iIndex, (inicioIndisp ? 1 : 0));
            iIndex++;
            if (codOperadorFNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codOperadorF);
            iIndex++;
            if (desOperandoFNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, desOperandoF);
            iIndex++;
            // The new row's lock always starts at 1, matching insert.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Sends only the modified columns in the SET clause and guards the write with the lock held by
     * this object. It throws when no row matches.
     */
    public boolean update(final Connection _connection) throws SQLException,
            GcgcCorruptedRegisterException {
        final StringBuffer strSet = new StringBuffer(209);
        char cFirstTime = ' ';
        // Stays false when no column was modified. In that case no statement runs, the lock is
        // unchanged, and the method still returns true.
        boolean hasColumnToUpdate = false;
        long lOriginalOptimistLock;
        long lNextOptimistLock = 1L;
        if (idComunFormulaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_COMUN_FORMULA");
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
        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idFormulaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_FORMULA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desSqlModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_SQL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idParametroModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PARAMETRO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codOperadorModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_OPERADOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desOperandoModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_OPERANDO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (inicioIndispModified) {
            strSet.append(cFirstTime);
            strSet.append("INICIO_INDISP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codOperadorFModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_OPERADOR_F");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desOperandoFModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_OPERANDO_F");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is always the last SET item, so its placeholder comes right after the
        // modified columns and before the two WHERE parameters.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            final StringBuffer strSentence = new StringBuffer(77 + strSet.length());
            strSentence.append("UPDATE CENOPE_COMUN_FORMULA SET ");
            strSentence.append(strSet);
            // The WHERE key is bound from the current idComunFormula field, so the row matched is
            // the one whose id equals the value held now.
            strSentence.append(" WHERE ID_COMUN_FORMULA=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idComunFormulaModified) {
                    if (idComunFormulaNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idComunFormula);
                    iIndex++;
                }
                if (codUsuarioActModified) {
                    if (codUsuarioActNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(
                                fecHorAct.getTime()));
                    iIndex++;
                }
                if (idFormulaModified) {
                    if (idFormulaNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idFormula);
                    iIndex++;
                }
                if (desSqlModified) {
                    if (desSqlNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, desSql);
                    iIndex++;
                }
                if (idParametroModified) {
                    if (idParametroNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idParametro);
                    iIndex++;
                }
                if (codOperadorModified) {
                    if (codOperadorNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codOperador);
                    iIndex++;
                }
                if (desOperandoModified) {
                    if (desOperandoNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, desOperando);
                    iIndex++;
                }
                if (inicioIndispModified) {
                    if (inicioIndispNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else if (inicioIndisp)
                        psUpdate.setInt(iIndex, 1);
                    else
                        psUpdate.setInt(iIndex, 0);
                    iIndex++;
                }
                if (codOperadorFModified) {
                    if (codOperadorFNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codOperadorF);
                    iIndex++;
                }
                if (desOperandoFModified) {
                    if (desOperandoFNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, desOperandoF);
                    iIndex++;
                }
                // Worked values: with a lock of 7, the SET clause writes 8 and the WHERE clause
                // matches 7. With a lock of 99, SET writes 1 and WHERE matches 99.
                lOriginalOptimistLock = optimistLock;
                // The lock counter cycles through 1..99
                if (optimistLock < 99L) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1L;
                }
                // Parameter order is the new lock for SET, then the id and the original lock for
                // WHERE.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idComunFormula);
                iIndex++;
                psUpdate.setLong(iIndex, lOriginalOptimistLock);
                // Zero rows means either no row has this id or its lock differs from the one this
                // object holds. The exception leaves the object's lock and modified flags
                // unchanged.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException(
                            "No rows updated in table CENOPE_COMUN_FORMULA");
                }
            } finally {
                if (psUpdate != null)
                    psUpdate.close();
            }
            // Stores the lock that was written, so the next update or delete on this object
            // matches the row's new version.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row only if both the id and the lock still match the values held by this object.
     */
    public boolean delete(final Connection _connection) throws SQLException,
            GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection
                    .prepareStatement("DELETE FROM CENOPE_COMUN_FORMULA WHERE ID_COMUN_FORMULA=? AND OPTIMIST_LOCK=?");
            ps.setLong(iIndex, idComunFormula);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            // Zero affected rows raises the same exception type and message text as update.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException(
                        "No rows updated in table CENOPE_COMUN_FORMULA");
            }
        } finally {
            if (ps != null)
                ps.close();
        }
        // Marks every column as modified, so inserting this object again writes all of its values.
        setModifiedFlags();
        return true;
    }

    /**
     * Loads one row by primary key value and returns null when no row matches. The returned object
     * has all modified flags cleared.
     */
    public static CenopeComunFormula read(final Connection _connection,
            final long _idComunFormula) throws SQLException {
        java.sql.ResultSet rs;
        CenopeComunFormula refCenopeComunFormula;
        refCenopeComunFormula = new CenopeComunFormula();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection
                .prepareStatement("SELECT * FROM CENOPE_COMUN_FORMULA WHERE ID_COMUN_FORMULA=?");
        ps.setLong(iIndex, _idComunFormula);
        iIndex++;
        rs = ps.executeQuery();
        // Only the first row is read; any further rows are ignored.
        if (rs.next())
            refCenopeComunFormula.loadResultSet(rs);
        else
            refCenopeComunFormula = null;
        // Closing the statement also closes its ResultSet under JDBC rules.
        ps.close();
        return refCenopeComunFormula;
    }

    /**
     * Copies every column by name from the ResultSet's current row. Each wasNull call comes right
     * after its own get, which is the only point at which it reports that column.
     */
    public void loadResultSet(final java.sql.ResultSet _rs) throws SQLException {
        idComunFormula = _rs.getLong("ID_COMUN_FORMULA");
        idComunFormulaNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        // getDate is called twice for a non-null value, and the null flag comes from wasNull after
        // the last call, which refers to this column.
        if (_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idFormula = _rs.getLong("ID_FORMULA");
        idFormulaNull = _rs.wasNull();
        desSql = _rs.getString("DES_SQL");
        desSqlNull = _rs.wasNull();
        idParametro = _rs.getLong("ID_PARAMETRO");
        idParametroNull = _rs.wasNull();
        codOperador = _rs.getString("COD_OPERADOR");
        codOperadorNull = _rs.wasNull();
        desOperando = _rs.getString("DES_OPERANDO");
        desOperandoNull = _rs.wasNull();
        // getBoolean returns false for SQL NULL, so the flag set on the next line is what records
        // NULL.
        inicioIndisp = _rs.getBoolean("INICIO_INDISP");
        inicioIndispNull = _rs.wasNull();
        codOperadorF = _rs.getString("COD_OPERADOR_F");
        codOperadorFNull = _rs.wasNull();
        desOperandoF = _rs.getString("DES_OPERANDO_F");
        desOperandoFNull = _rs.wasNull();
        // A freshly loaded object counts as unchanged, so calling update on it before any setter
        // runs issues no statement.
        resetModifiedFlags();
    }

    /**
     * Builds SELECT * with the where and sort text appended verbatim; a null or blank argument
     * drops that clause. For example, where "ID_FORMULA=3" and sort "DES_SQL" give "SELECT * FROM
     * CENOPE_COMUN_FORMULA WHERE ID_FORMULA=3  ORDER BY DES_SQL ".
     */
    public static Vector search(final Connection _connection,
            final String _where, final String _sort) throws SQLException {
        String ls_rs_return;
        ls_rs_return = "SELECT * FROM CENOPE_COMUN_FORMULA ";
        if (_where != null && _where.trim().length() > 0) {
            ls_rs_return += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            ls_rs_return += " ORDER BY " + _sort + " ";
        }
        final Statement myStatement = _connection.createStatement();
        final java.sql.ResultSet ls_rs = myStatement.executeQuery(ls_rs_return);
        // The whole result is loaded into memory as CenopeComunFormula objects. The Vector is
        // empty when nothing matches.
        final Vector myCenopeComunFormulaes = new Vector();
        while (ls_rs.next()) {
            final CenopeComunFormula myCenopeComunFormula = new CenopeComunFormula();
            myCenopeComunFormula.loadResultSet(ls_rs);
            myCenopeComunFormulaes.addElement(myCenopeComunFormula);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeComunFormulaes;
    }

    /**
     * Builds the same query as search but leaves the Statement and ResultSet open for the returned
     * iterator. The caller must call close() on the iterator to release both.
     */
    public static ISQLIterator searchIterator(final Connection _connection,
            final String _where, final String _sort) throws SQLException {
        String ls_rs_return;
        ls_rs_return = "SELECT * FROM CENOPE_COMUN_FORMULA ";
        if (_where != null && _where.trim().length() > 0) {
            ls_rs_return += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            ls_rs_return += " ORDER BY " + _sort + " ";
        }
        final Statement myStatement = _connection.createStatement();
        final java.sql.ResultSet ls_rs = myStatement.executeQuery(ls_rs_return);
        final ISQLIterator itCenopeComunFormulaes = new SQLIterator(ls_rs);
        return itCenopeComunFormulaes;
    }

    /**
     * COUNT(*) always yields exactly one row, so the single next() call finds it even when no rows
     * match, and the result is then 0.
     */
    public static long countByCriteria(final Connection _connection,
            final String _where) throws SQLException {
        String ls_rs_return;
        ls_rs_return = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COMUN_FORMULA ";
        if (_where != null && _where.trim().length() > 0) {
            ls_rs_return += "WHERE " + _where + " ";
        }
        final Statement myStatement = _connection.createStatement();
        final java.sql.ResultSet ls_rs = myStatement.executeQuery(ls_rs_return);
        ls_rs.next();
        final long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Splices the column name into SUM(...) and reads the result as a double. A NULL sum, from no
     * rows or only NULLs, becomes 0.0.
     */
    private static double sumByCriteria(final Connection _connection,
            final String _where, final String _columnName) throws SQLException {
        String ls_rs_return;
        ls_rs_return = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COMUN_FORMULA ";
        if (_where != null && _where.trim().length() > 0) {
            ls_rs_return += "WHERE " + _where + " ";
        }
        final Statement myStatement = _connection.createStatement();
        final java.sql.ResultSet ls_rs = myStatement.executeQuery(ls_rs_return);
        ls_rs.next();
        final double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Splices the aggregate function name and column name into the SELECT. BigDecimal results
     * become Double and Timestamp results become java.sql.Date; other types are returned as the
     * driver gives them, and a NULL aggregate gives null.
     */
    private static Object functionByCriteria(final Connection _connection,
            final String _where, final String _columnName, final String _function)
            throws SQLException {
        String ls_rs_return;
        ls_rs_return = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COMUN_FORMULA ";
        if (_where != null && _where.trim().length() > 0) {
            ls_rs_return += "WHERE " + _where + " ";
        }
        final Statement myStatement = _connection.createStatement();
        final java.sql.ResultSet ls_rs = myStatement.executeQuery(ls_rs_return);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal) obj_result)
                        .doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result)
                        .getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns MAX of any named column, in the converted form produced by functionByCriteria.
     */
    public static Object maxByCriteria(final Connection _connection,
            final String _where, final String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns MIN of any named column, in the converted form produced by functionByCriteria.
     */
    public static Object minByCriteria(final Connection _connection,
            final String _where, final String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value from the CENOPE_SEQ_COMUN_FORMULA sequence through DUAL and sets it as
     * the id, which also marks the column so insert includes it. Each call consumes one sequence
     * value, and if no row comes back the id is left unchanged.
     */
    public void newId(final Connection _connection) throws SQLException {
        java.sql.ResultSet rs = null;
        java.sql.Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st
                    .executeQuery("SELECT CENOPE_SEQ_COMUN_FORMULA.NEXTVAL FROM DUAL");
            if (rs.next())
                setIdComunFormula(rs.getLong(1));
            rs.close();
        } finally {
            if (st != null)
                st.close();
        }
    }

    /**
     * Borrows a connection from the Pool singleton for the sequence query and hands it back in
     * finally, even when the query fails.
     */
    public void newId() throws SQLException {
        final Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }
    /**
     * Iterator over a live ResultSet that reads one row ahead, so hasNext never touches the
     * database.
     */
    protected static class SQLIterator implements ISQLIterator {
        java.sql.ResultSet rs;
        // Whether a row is already fetched and waiting to be returned
        boolean ne;

        /**
         * Advancing here positions the cursor on the first row, or records that there is none,
         * before any hasNext call.
         */
        public SQLIterator(final java.sql.ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Builds an object from the current row, then moves the cursor forward, so the next flag
         * describes the row after the one returned. Once rows run out it throws
         * NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                final CenopeComunFormula myCenopeComunFormula = new CenopeComunFormula();
                myCenopeComunFormula.loadResultSet(rs);
                ne = rs.next();
                return myCenopeComunFormula;
            }
            else
                throw new java.util.NoSuchElementException();
        }

        @Override
        public void close() throws SQLException {
            // The Statement is fetched before the ResultSet is closed, because ResultSet methods
            // may fail once it is closed. Both are closed so that nothing opened by searchIterator
            // stays open.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
