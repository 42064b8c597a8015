/*
 * Maps rows of table CENOPE_DEIN_CONFIG_ESTADOS to objects and back through JDBC, with static
 * finders and aggregates and instance insert, update and delete. Each object tracks seven columns
 * with two bit masks. One mask marks which columns hold SQL NULL, the other which columns were set
 * since the last load or write, and insert and update build their SQL from the modified columns
 * only. OPTIMIST_LOCK works as a row version: inserts write 1, update advances it, and both update
 * and delete match on the old value, throwing GcgcCorruptedRegisterException when no row matches.
 * Objects filled by read, search or searchIterator all pass through loadResultSet and start with
 * no pending changes.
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
 * A new instance reports every column as null and none as modified. Setters always set the
 * modified bit and set or clear the null bit. Getters return the raw fields, except the two string
 * getters, which map null to an empty string.
 */
public class CenopeDeinConfigEstados {
    // SQL statement
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEIN_CONFIG_ESTADOS(ID_DEIN_CONFIG_ESTADO,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,ID_DEIN_ESTADO,IND_RELATORIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";

    /**
     * Deletes only when both the identifier and the version still equal what this object last saw,
     * so a row whose OPTIMIST_LOCK was advanced by another update matches zero rows.
     */
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_DEIN_CONFIG_ESTADOS WHERE ID_DEIN_CONFIG_ESTADO=? AND OPTIMIST_LOCK=?";

    /**
     * Selects every column so that loadResultSet finds each name it asks for; the identifier is
     * the single parameter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_DEIN_CONFIG_ESTADOS WHERE ID_DEIN_CONFIG_ESTADO=?";

    // ATTRIBUTES

    /**
     * <B>DB Column:</B>ID_DEIN_CONFIG_ESTADO<BR>
     */
    private long idDeinConfigEstado;

    /**
     * <B>DB Column:</B>COD_USUARIO_ACT<BR>
     */
    private String codUsuarioAct;

    /**
     * <B>DB Column:</B>FEC_HOR_ACT<BR>
     */
    private Date fecHorAct;

    /**
     * <B>DB Column:</B>OPTIMIST_LOCK<BR>
     */
    private long optimistLock;

    /**
     * <B>DB Column:</B>COD_NODO_ASOCIADO<BR>
     */
    private String codNodoAsociado;

    /**
     * <B>DB Column:</B>ID_DEIN_ESTADO<BR>
     */
    private long idDeinEstado;

    /**
     * <B>DB Column:</B>IND_RELATORIO<BR>
     */
    private boolean indRelatorio;

    // Flags: one bit per column (null values / modified values)
    private byte __flagsNul = (byte)0xFF;
    /**
     * Bits 0 to 6 stand for ID_DEIN_CONFIG_ESTADO, COD_USUARIO_ACT, FEC_HOR_ACT, OPTIMIST_LOCK,
     * COD_NODO_ASOCIADO, ID_DEIN_ESTADO and IND_RELATORIO, in that order. The null mask starts at
     * 0xFF, so a new object reports every column as null until a setter or loadResultSet clears
     * the bit. The modified mask starts at 0, so a new object has nothing to write.
     */
    private byte __flagsMod = (byte)0;

    // GETTERS
    public long getIdDeinConfigEstado() {
        return this.idDeinConfigEstado;
    }

    public String getCodUsuarioAct() {
        // A null reference and the literal text "null" both come back as an empty string, so
        // callers cannot tell them from an empty value; isNullCodUsuarioAct reports the real null
        // state.
        if (codUsuarioAct == null) {
            return "";
        }
        if (codUsuarioAct.equals("null")) {
            return "";
        }
        return codUsuarioAct;
    }

    public Date getFecHorAct() {
        return this.fecHorAct;
    }

    public long getOptimistLock() {
        return this.optimistLock;
    }

    public String getCodNodoAsociado() {
        // Same mapping as getCodUsuarioAct: null or the text "null" yields an empty string.
        if (codNodoAsociado == null) {
            return "";
        }
        if (codNodoAsociado.equals("null")) {
            return "";
        }
        return codNodoAsociado;
    }

    public long getIdDeinEstado() {
        return this.idDeinEstado;
    }

    public boolean getIndRelatorio() {
        return this.indRelatorio;
    }


    // SETTERS
    public void setIdDeinConfigEstado(long _idDeinConfigEstado) {
        this.idDeinConfigEstado = _idDeinConfigEstado;
        // A primitive argument can never be SQL NULL, so this setter always clears the null bit;
        // only setNullIdDeinConfigEstado sets it.
        this.__flagsMod |= (1 << 0);
        this.__flagsNul = (byte)(this.__flagsNul & ~(1 << 0));
    }

    public void setNullIdDeinConfigEstado() {
        // The field is zeroed, but insert and update consult the null bit and bind SQL NULL, not
        // this 0.
        this.idDeinConfigEstado = 0;
        this.__flagsMod |= (1 << 0);
        this.__flagsNul |= (1 << 0);
    }

    public static double sumIdDeinConfigEstado(Connection _connection, String _where) throws java.sql.SQLException {
        // Sums over the rows selected by the raw WHERE text; see sumByCriteria for the result when
        // nothing matches.
        return CenopeDeinConfigEstados.sumByCriteria(_connection, _where, "ID_DEIN_CONFIG_ESTADO");
    }

    public boolean isNullIdDeinConfigEstado() {
        return (this.__flagsNul & (1 << 0)) != 0;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.__flagsMod |= (1 << 1);
        // A null argument counts as SQL NULL, so setCodUsuarioAct(null) and setNullCodUsuarioAct
        // leave the same flag state.
        if (this.codUsuarioAct == null) {
            this.__flagsNul |= (1 << 1);
        } else {
            this.__flagsNul = (byte)(this.__flagsNul & ~(1 << 1));
        }
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.__flagsMod |= (1 << 1);
        this.__flagsNul |= (1 << 1);
    }

    public boolean isNullCodUsuarioAct() {
        return (this.__flagsNul & (1 << 1)) != 0;
    }

    public void setFecHorAct(Date _fecHorAct) {
        // The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
        // and the null test runs on that result; setFecHorActExtended stores its argument
        // unchanged instead.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.__flagsMod |= (1 << 2);
        if (this.fecHorAct == null) {
            this.__flagsNul |= (1 << 2);
        } else {
            this.__flagsNul = (byte)(this.__flagsNul & ~(1 << 2));
        }
    }

    public void setFecHorActExtended(Date _fecHorAct) {
        // copy uses this variant so the copied date keeps exactly the source's value.
        this.fecHorAct = _fecHorAct;
        this.__flagsMod |= (1 << 2);
        if (this.fecHorAct == null) {
            this.__flagsNul |= (1 << 2);
        } else {
            this.__flagsNul = (byte)(this.__flagsNul & ~(1 << 2));
        }
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.__flagsMod |= (1 << 2);
        this.__flagsNul |= (1 << 2);
    }

    public boolean isNullFecHorAct() {
        return (this.__flagsNul & (1 << 2)) != 0;
    }

    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.__flagsMod |= (1 << 3);
        // insert and update call this after writing so the field mirrors the stored version; their
        // resetModifiedFlags call then clears the modified bit set here.
        this.__flagsNul = (byte)(this.__flagsNul & ~(1 << 3));
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.__flagsMod |= (1 << 3);
        this.__flagsNul |= (1 << 3);
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
        return CenopeDeinConfigEstados.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return (this.__flagsNul & (1 << 3)) != 0;
    }

    public void setCodNodoAsociado(String _codNodoAsociado) {
        this.codNodoAsociado = _codNodoAsociado;
        this.__flagsMod |= (1 << 4);
        if (this.codNodoAsociado == null) {
            this.__flagsNul |= (1 << 4);
        } else {
            this.__flagsNul = (byte)(this.__flagsNul & ~(1 << 4));
        }
    }

    public void setNullCodNodoAsociado() {
        this.codNodoAsociado = null;
        this.__flagsMod |= (1 << 4);
        this.__flagsNul |= (1 << 4);
    }

    public boolean isNullCodNodoAsociado() {
        return (this.__flagsNul & (1 << 4)) != 0;
    }

    public void setIdDeinEstado(long _idDeinEstado) {
        this.idDeinEstado = _idDeinEstado;
        this.__flagsMod |= (1 << 5);
        this.__flagsNul = (byte)(this.__flagsNul & ~(1 << 5));
    }

    public void setNullIdDeinEstado() {
        this.idDeinEstado = 0;
        this.__flagsMod |= (1 << 5);
        this.__flagsNul |= (1 << 5);
    }

    public static double sumIdDeinEstado(Connection _connection, String _where) throws java.sql.SQLException {
        return CenopeDeinConfigEstados.sumByCriteria(_connection, _where, "ID_DEIN_ESTADO");
    }

    public boolean isNullIdDeinEstado() {
        return (this.__flagsNul & (1 << 5)) != 0;
    }

    public void setIndRelatorio(boolean _indRelatorio) {
        // Held as a Java boolean but written as the integer 1 or 0 by insert, insertAll and
        // update.
        this.indRelatorio = _indRelatorio;
        this.__flagsMod |= (1 << 6);
        this.__flagsNul = (byte)(this.__flagsNul & ~(1 << 6));
    }

    public void setNullIndRelatorio() {
        this.indRelatorio = false;
        this.__flagsMod |= (1 << 6);
        this.__flagsNul |= (1 << 6);
    }

    public static double sumIndRelatorio(Connection _connection, String _where) throws java.sql.SQLException {
        // For rows written by this class the column holds 1 or 0, so the sum counts rows with the
        // indicator set: three rows holding 1, 0 and 1 sum to 2.
        return CenopeDeinConfigEstados.sumByCriteria(_connection, _where, "IND_RELATORIO");
    }

    public boolean isNullIndRelatorio() {
        return (this.__flagsNul & (1 << 6)) != 0;
    }


    // COPY

    public CenopeDeinConfigEstados copy() {
        // Rebuilds the object through its setters, so the copy has the same null mask but every
        // column marked modified, whatever the source's pending changes were; inserting the copy
        // writes every column. String columns pass through the getters, so the text "null" becomes
        // an empty string in the copy.
        CenopeDeinConfigEstados newObj = new CenopeDeinConfigEstados();
        if ((this.__flagsNul & (1 << 0)) != 0) {
            newObj.setNullIdDeinConfigEstado();
        } else {
            newObj.setIdDeinConfigEstado(this.getIdDeinConfigEstado());
        }
        if ((this.__flagsNul & (1 << 1)) != 0) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if ((this.__flagsNul & (1 << 2)) != 0) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if ((this.__flagsNul & (1 << 3)) != 0) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if ((this.__flagsNul & (1 << 4)) != 0) {
            newObj.setNullCodNodoAsociado();
        } else {
            newObj.setCodNodoAsociado(this.getCodNodoAsociado());
        }
        if ((this.__flagsNul & (1 << 5)) != 0) {
            newObj.setNullIdDeinEstado();
        } else {
            newObj.setIdDeinEstado(this.getIdDeinEstado());
        }
        if ((this.__flagsNul & (1 << 6)) != 0) {
            newObj.setNullIndRelatorio();
        } else {
            newObj.setIndRelatorio(this.getIndRelatorio());
        }
        return newObj;
    }
    // SQL OPERATIONS

    // Resetea los indicadores de cambios
    protected void resetModifiedFlags() {
        // Clears bits 0 to 6. Called after each successful write and after loadResultSet, so the
        // object then holds no pending changes.
        this.__flagsMod &= ~(1 << 0);
        this.__flagsMod &= ~(1 << 1);
        this.__flagsMod &= ~(1 << 2);
        this.__flagsMod &= ~(1 << 3);
        this.__flagsMod &= ~(1 << 4);
        this.__flagsMod &= ~(1 << 5);
        this.__flagsMod &= ~(1 << 6);
    }

    // Setea los indicadores de cambios
    protected void setModifiedFlags() {
        // Used after delete, so a following insert lists every column and can write the removed
        // row back in full.
        this.__flagsMod |= (1 << 0);
        this.__flagsMod |= (1 << 1);
        this.__flagsMod |= (1 << 2);
        this.__flagsMod |= (1 << 3);
        this.__flagsMod |= (1 << 4);
        this.__flagsMod |= (1 << 5);
        this.__flagsMod |= (1 << 6);
    }

    // INSERT with Conditional Statement
    public boolean insert(Connection _connection) throws java.sql.SQLException {
        StringBuffer strColumns = new StringBuffer(125);
        StringBuffer strValues = new StringBuffer(21);
        // Separator for the next item: a space before the first column, then a comma, so the lists
        // never start with a comma.
        char cFirstTime = ' ';

        // The column list and the placeholder list are built in step with the bind block below.
        // Both test the same bits in the same order, so the nth placeholder receives the nth bound
        // value. Bit 3 is skipped because OPTIMIST_LOCK is always appended last with the value 1.
        if ((this.__flagsMod & (1 << 0)) != 0) {
            strColumns.append(cFirstTime);
            // Column names are double-quoted here, while the UPDATE SET list leaves them unquoted.
            strColumns.append('"');
            strColumns.append("ID_DEIN_CONFIG_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((this.__flagsMod & (1 << 1)) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((this.__flagsMod & (1 << 2)) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((this.__flagsMod & (1 << 4)) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NODO_ASOCIADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((this.__flagsMod & (1 << 5)) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEIN_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((this.__flagsMod & (1 << 6)) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_RELATORIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // the first execution is number 1
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // With only bits 0 and 5 modified the sentence is INSERT INTO CENOPE_DEIN_CONFIG_ESTADOS(
        // "ID_DEIN_CONFIG_ESTADO","ID_DEIN_ESTADO","OPTIMIST_LOCK") VALUES ( ?,?,?). With nothing
        // modified it still inserts OPTIMIST_LOCK alone.
        StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_DEIN_CONFIG_ESTADOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // The bind position advances only for columns that were added to the SQL, which keeps each
        // value on its placeholder.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if ((this.__flagsMod & (1 << 0)) != 0) {
                if ((this.__flagsNul & (1 << 0)) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDeinConfigEstado);
                }
                iIndex += 1;
            }

            if ((this.__flagsMod & (1 << 1)) != 0) {
                if ((this.__flagsNul & (1 << 1)) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuarioAct);
                }
                iIndex += 1;
            }

            if ((this.__flagsMod & (1 << 2)) != 0) {
                if ((this.__flagsNul & (1 << 2)) != 0) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // Bound as a Timestamp built from the milliseconds, so any time part the Date
                    // carries reaches the column. The null bit is clear only when a setter or
                    // loadResultSet stored a non-null date.
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                }
                iIndex += 1;
            }

            if ((this.__flagsMod & (1 << 4)) != 0) {
                if ((this.__flagsNul & (1 << 4)) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codNodoAsociado);
                }
                iIndex += 1;
            }

            if ((this.__flagsMod & (1 << 5)) != 0) {
                if ((this.__flagsNul & (1 << 5)) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDeinEstado);
                }
                iIndex += 1;
            }

            if ((this.__flagsMod & (1 << 6)) != 0) {
                if ((this.__flagsNul & (1 << 6)) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    // The boolean is written as 1 or 0; loadResultSet reads it back with
                    // getBoolean.
                    if (this.indRelatorio) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex += 1;
            }

            // the first execution is number 1
            ps.setLong(iIndex, 1);
            // Mirrors the stored version in the object so that a later update or delete matches
            // this row.
            setOptimistLock((long)1);

            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only when executeUpdate did not throw; every normal exit returns true.
        resetModifiedFlags();

        return true;
    }

    // INSERT without Conditional Statement
    public boolean insertAll(Connection _connection) throws java.sql.SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // Ignores the modified mask and binds every column in SQL_INSERT_ALL order, guided by
            // the null mask alone. A fresh object with nothing set therefore inserts NULL in six
            // columns and 1 as OPTIMIST_LOCK.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if ((this.__flagsNul & (1 << 0)) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDeinConfigEstado);
            }
            iIndex += 1;

            if ((this.__flagsNul & (1 << 1)) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuarioAct);
            }
            iIndex += 1;

            if ((this.__flagsNul & (1 << 2)) != 0) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            }
            iIndex += 1;

            if ((this.__flagsNul & (1 << 4)) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codNodoAsociado);
            }
            iIndex += 1;

            if ((this.__flagsNul & (1 << 5)) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDeinEstado);
            }
            iIndex += 1;

            if ((this.__flagsNul & (1 << 6)) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                if (this.indRelatorio) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
            }
            iIndex += 1;

            // the first execution is number 1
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

    // UPDATE with Conditional Statement
    public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(139);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;

        // The new version to write. It is computed only inside the branch below that runs the
        // statement.
        long lNextOptimistLock = 1;

        // Bit 3 is not a SET candidate because OPTIMIST_LOCK is always set to the next version.
        // Calling only setOptimistLock therefore leaves hasColumnToUpdate false, and nothing is
        // written.
        if ((this.__flagsMod & (1 << 0)) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_DEIN_CONFIG_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & (1 << 1)) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & (1 << 2)) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & (1 << 4)) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_NODO_ASOCIADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & (1 << 5)) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_DEIN_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & (1 << 6)) != 0) {
            strSet.append(cFirstTime);
            strSet.append("IND_RELATORIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // execute the UPDATE
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(88 + strSet.length());

            strSentence.append("UPDATE CENOPE_DEIN_CONFIG_ESTADOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_DEIN_CONFIG_ESTADO=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if ((this.__flagsMod & (1 << 0)) != 0) {
                    if ((this.__flagsNul & (1 << 0)) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDeinConfigEstado);
                    }
                    iIndex += 1;
                }

                if ((this.__flagsMod & (1 << 1)) != 0) {
                    if ((this.__flagsNul & (1 << 1)) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    }
                    iIndex += 1;
                }

                if ((this.__flagsMod & (1 << 2)) != 0) {
                    if ((this.__flagsNul & (1 << 2)) != 0) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex += 1;
                }

                if ((this.__flagsMod & (1 << 4)) != 0) {
                    if ((this.__flagsNul & (1 << 4)) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codNodoAsociado);
                    }
                    iIndex += 1;
                }

                if ((this.__flagsMod & (1 << 5)) != 0) {
                    if ((this.__flagsNul & (1 << 5)) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDeinEstado);
                    }
                    iIndex += 1;
                }

                if ((this.__flagsMod & (1 << 6)) != 0) {
                    if ((this.__flagsNul & (1 << 6)) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (this.indRelatorio) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex += 1;
                }

                // The version cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or anything
                // larger restarts at 1.
                if (this.optimistLock < 99) {
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex += 1;

                // The WHERE binds follow the SET values: the identifier first, then the version
                // this object last held. The identifier is the current field, the same value bound
                // in the SET when bit 0 is modified.
                psUpdate.setLong(iIndex, idDeinConfigEstado);
                iIndex += 1;

                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means the identifier is absent or another writer already changed the
                // version. The exception propagates before the version and flags below are
                // touched, so the object keeps its pending changes.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException(
                        "No rows updated in table " + "CENOPE_DEIN_CONFIG_ESTADOS");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The object takes the new version only after success, which keeps it equal to the
            // stored one for the next update or delete.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    // DELETE without Conditional Statement
    public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // Needs the object's version to equal the stored one. After an update elsewhere it
            // matches no row and throws instead of deleting.
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, this.idDeinConfigEstado);
            iIndex += 1;

            ps.setLong(iIndex, this.optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_DEIN_CONFIG_ESTADOS");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Fields and null mask stay as they were. Marking every column modified lets insert put
        // the same row back with all its values.
        setModifiedFlags();
        return true;
    }

    // READ
    public static CenopeDeinConfigEstados read(Connection _connection,
                                               long _idDeinConfigEstado) throws java.sql.SQLException {
        CenopeDeinConfigEstados refCenopeDeinConfigEstados = new CenopeDeinConfigEstados();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idDeinConfigEstado);
        iIndex += 1;

        ResultSet rs = ps.executeQuery();

        // Returns null when no row has this identifier; otherwise the first row is loaded. Closing
        // the statement also closes its result set.
        if (rs.next()) {
            refCenopeDeinConfigEstados.loadResultSet(rs);
        } else {
            refCenopeDeinConfigEstados = null;
        }
        ps.close();

        return refCenopeDeinConfigEstados;
    }

    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {

        // wasNull refers to the getter called just before it, so each read is followed at once by
        // its null-bit update; reordering these pairs would attach one column's null state to
        // another.
        this.idDeinConfigEstado = _rs.getLong("ID_DEIN_CONFIG_ESTADO");
        this.__flagsNul =
            (byte)(_rs.wasNull() ? (this.__flagsNul | (1 << 0)) : (this.__flagsNul & ~(1 << 0)));

        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.__flagsNul =
            (byte)(_rs.wasNull() ? (this.__flagsNul | (1 << 1)) : (this.__flagsNul & ~(1 << 1)));

        // FEC_HOR_ACT is fetched twice. In either branch the last getDate call decides wasNull, so
        // the null bit follows the column.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            // A fresh java.sql.Date from the millisecond value, so the object holds its own
            // instance.
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct = null;
        }
        this.__flagsNul =
            (byte)(_rs.wasNull() ? (this.__flagsNul | (1 << 2)) : (this.__flagsNul & ~(1 << 2)));

        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.__flagsNul =
            (byte)(_rs.wasNull() ? (this.__flagsNul | (1 << 3)) : (this.__flagsNul & ~(1 << 3)));

        this.codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        this.__flagsNul =
            (byte)(_rs.wasNull() ? (this.__flagsNul | (1 << 4)) : (this.__flagsNul & ~(1 << 4)));

        this.idDeinEstado = _rs.getLong("ID_DEIN_ESTADO");
        this.__flagsNul =
            (byte)(_rs.wasNull() ? (this.__flagsNul | (1 << 5)) : (this.__flagsNul & ~(1 << 5)));

        // getBoolean turns the 1 or 0 written by this class into true or false; a NULL reads as
        // false with the null bit set.
        this.indRelatorio = _rs.getBoolean("IND_RELATORIO");
        this.__flagsNul =
            (byte)(_rs.wasNull() ? (this.__flagsNul | (1 << 6)) : (this.__flagsNul & ~(1 << 6)));

        // Loaded values count as unchanged, so a following update writes only what is set
        // afterwards.
        resetModifiedFlags();
    }

    public static Vector search(Connection _connection, String _where,
                                String _sort) throws java.sql.SQLException {

        // _where and _sort are inserted into the SQL as given, without their WHERE or ORDER BY
        // keywords, and null or blank values drop the clause. For example, "ID_DEIN_ESTADO=3" and
        // "FEC_HOR_ACT" give SELECT * FROM CENOPE_DEIN_CONFIG_ESTADOS WHERE ID_DEIN_ESTADO=3
        // ORDER BY FEC_HOR_ACT.
        String query = "SELECT * FROM CENOPE_DEIN_CONFIG_ESTADOS ";

        if (_where != null) {
            if (_where.trim().length() > 0) {
                query = query + "WHERE " + _where + " ";
            }
        }

        if (_sort != null) {
            if (_sort.trim().length() > 0) {
                query = query + " ORDER BY " + _sort + " ";
            }
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // Every row is loaded into its own object before the statement closes, so the whole result
        // is held in memory; an empty result gives an empty Vector.
        Vector myCenopeDeinConfigEstadoses = new Vector();

        while (ls_rs.next()) {
            CenopeDeinConfigEstados myCenopeDeinConfigEstados = new CenopeDeinConfigEstados();
            myCenopeDeinConfigEstados.loadResultSet(ls_rs);
            myCenopeDeinConfigEstadoses.addElement(myCenopeDeinConfigEstados);
        }
        ls_rs.close();
        myStatement.close();

        return myCenopeDeinConfigEstadoses;
    }

    public static ISQLIterator searchIterator(Connection _connection, String _where,
                                              String _sort) throws java.sql.SQLException {

        String query = "SELECT * FROM CENOPE_DEIN_CONFIG_ESTADOS ";

        if (_where != null) {
            if (_where.trim().length() > 0) {
                query = query + "WHERE " + _where + " ";
            }
        }

        if (_sort != null) {
            if (_sort.trim().length() > 0) {
                query = query + " ORDER BY " + _sort + " ";
            }
        }

        // The statement and result set stay open for the returned iterator and are released only
        // by its close method.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeDeinConfigEstadoses = new SQLIterator(ls_rs);

        return itCenopeDeinConfigEstadoses;
    }

    /**
     * Reads one row ahead: ne records whether a row waits at the cursor, so hasNext makes no
     * database call and next loads the current row before advancing.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
            rs = _rs;
            // This first advance positions the cursor on the first row; an empty result makes
            // hasNext false from the start.
            ne = rs.next();
        }

        public boolean hasNext() throws java.sql.SQLException {
            return ne;
        }

        public Object next() throws java.sql.SQLException {
            if (hasNext()) {
                CenopeDeinConfigEstados myCenopeDeinConfigEstados = new CenopeDeinConfigEstados();
                myCenopeDeinConfigEstados.loadResultSet(rs);
                // Advances only after loadResultSet has copied the current row into the new
                // object.
                ne = rs.next();
                return myCenopeDeinConfigEstados;
            } else {
                throw new NoSuchElementException();
            }
        }

        public void close() throws java.sql.SQLException {
            // The owning statement is fetched before the result set is closed, then both are
            // closed.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    public static long countByCriteria(Connection _connection,
                                       String _where) throws java.sql.SQLException {

        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_CONFIG_ESTADOS ";

        if (_where != null) {
            if (_where.trim().length() > 0) {
                query = query + "WHERE " + _where + " ";
            }
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always returns exactly one row, so a single next() is enough; no matching rows
        // gives 0.
        ls_rs.next();

        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    private static double sumByCriteria(Connection _connection, String _where,
                                        String _columnName) throws java.sql.SQLException {

        // _columnName is inserted into the SQL as given; the public sum methods pass fixed column
        // names.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEIN_CONFIG_ESTADOS ";

        if (_where != null) {
            if (_where.trim().length() > 0) {
                query = query + "WHERE " + _where + " ";
            }
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        // SUM over no rows is SQL NULL, which getDouble returns as 0, so an empty match looks the
        // same as a real zero total.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    private static Object functionByCriteria(Connection _connection, String _where,
                                             String _columnName,
                                             String _function) throws java.sql.SQLException {

        // _function and _columnName are inserted as given; maxByCriteria and minByCriteria supply
        // MAX and MIN.
        String query =
            "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEIN_CONFIG_ESTADOS ";

        if (_where != null) {
            if (_where.trim().length() > 0) {
                query = query + "WHERE " + _where + " ";
            }
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            // BigDecimal results become Double and Timestamp results become java.sql.Date. Other
            // types pass through as the driver gave them, and a NULL aggregate or an absent row
            // yields null.
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    public static Object maxByCriteria(Connection _connection, String _where,
                                       String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where,
                                       String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    public void newId(Connection _connection) throws java.sql.SQLException {
        // Takes the next value of sequence CENOPE_SEQ_DEIN_CONFIG_ESTADOS from the default
        // generator, passing this class's name and the caller's connection. The value goes through
        // setIdDeinConfigEstado, so the identifier is marked modified and non-null for the next
        // insert.
        setIdDeinConfigEstado(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEIN_CONFIG_ESTADOS",
                                                                                                       this.getClass().getName(), _connection));
    }

    public void newId() throws java.sql.SQLException {
        // Borrows a connection from the shared Pool only for the sequence call and returns it in
        // finally, even when the call throws.
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

}
