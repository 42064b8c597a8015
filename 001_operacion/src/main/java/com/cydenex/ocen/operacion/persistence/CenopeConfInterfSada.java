/*
 * Maps rows of table CENOPE_CONF_INTERF_SADA to objects and back through plain JDBC. Each column
 * is held three ways: a value, a Null flag and a Modified flag. Setters raise the flags, and
 * insert and update build their SQL from the Modified columns only. Reading a row, or a successful
 * write, clears the flags, so the next update sends only later changes. An OPTIMIST_LOCK counter
 * is stored with the row, compared by update and delete, and advanced on each update. Static
 * helpers run searches, counts and aggregates from caller-supplied WHERE and ORDER BY text, and a
 * nested iterator streams result rows one by one.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * One instance stands for one row. The usual order is newId or read/search, then setters, then
 * insert, update or delete on a caller-supplied connection.
 */
public class CenopeConfInterfSada {
    /**
     * Fixed statements for a full-row insert, a lock-checked delete and a key lookup.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CONF_INTERF_SADA(ID_CONF_INTERF_SADA,ID_SECUENCIAL_ELEMENTOS,COD_MEDIDA,FEC_HOR_ACT,COD_USU_ACT,COD_EMPRESA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CONF_INTERF_SADA WHERE ID_CONF_INTERF_SADA=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_CONF_INTERF_SADA WHERE ID_CONF_INTERF_SADA=?";
    /**
     * Value, null flag and modified flag for the key column; the same triple repeats for every
     * column. Null starts true, so a fresh object reports each column as null until it is set.
     * Modified starts false, so insert leaves unset columns out of its column list and the
     * database supplies them.
     */
    private long idConfInterfSada;
    private boolean idConfInterfSadaNull = true;
    private boolean idConfInterfSadaModified = false;
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;
    private long codMedida;
    private boolean codMedidaNull = true;
    private boolean codMedidaModified = false;
    /**
     * Version counter for optimistic locking: insert sets it to 1, update advances it, and both
     * update and delete require the stored value to match it.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;
    private String codEmpresa;
    private boolean codEmpresaNull = true;
    private boolean codEmpresaModified = false;

    public long getIdConfInterfSada() {
        return this.idConfInterfSada;
    }

    /**
     * Marks the column as non-null and modified, so the next insert or update writes it.
     */
    public void setIdConfInterfSada(long _idConfInterfSada) {
        this.idConfInterfSada = _idConfInterfSada;
        this.idConfInterfSadaModified = true;
        this.idConfInterfSadaNull = false;
    }

    /**
     * Stores 0 and raises both flags, so the next write sends an explicit NULL instead of leaving
     * the column out.
     */
    public void setNullIdConfInterfSada() {
        this.idConfInterfSada = 0L;
        this.idConfInterfSadaModified = true;
        this.idConfInterfSadaNull = true;
    }

    /**
     * Sums the column over the rows matching the WHERE text; see sumByCriteria for the empty case.
     */
    public static double sumIdConfInterfSada(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONF_INTERF_SADA");
    }

    public boolean isNullIdConfInterfSada() {
        return this.idConfInterfSadaNull;
    }

    public long getIdSecuencialElementos() {
        return this.idSecuencialElementos;
    }

    public void setIdSecuencialElementos(long _idSecuencialElementos) {
        this.idSecuencialElementos = _idSecuencialElementos;
        this.idSecuencialElementosModified = true;
        this.idSecuencialElementosNull = false;
    }

    public void setNullIdSecuencialElementos() {
        this.idSecuencialElementos = 0L;
        this.idSecuencialElementosModified = true;
        this.idSecuencialElementosNull = true;
    }

    public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    public boolean isNullIdSecuencialElementos() {
        return this.idSecuencialElementosNull;
    }

    public long getCodMedida() {
        return this.codMedida;
    }

    public void setCodMedida(long _codMedida) {
        this.codMedida = _codMedida;
        this.codMedidaModified = true;
        this.codMedidaNull = false;
    }

    public void setNullCodMedida() {
        this.codMedida = 0L;
        this.codMedidaModified = true;
        this.codMedidaNull = true;
    }

    public static double sumCodMedida(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_MEDIDA");
    }

    public boolean isNullCodMedida() {
        return this.codMedidaNull;
    }

    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * Changes the value that update and delete compare against the stored row. The Modified flag
     * raised here does not change the SQL, because insert and update always write OPTIMIST_LOCK.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    public Date getFecHorAct() {
        return this.fecHorAct;
    }

    /**
     * A null argument counts as a null column, so the Null flag follows the argument.
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = this.fecHorAct == null;
    }

    /**
     * Same effect as setFecHorAct: stores the date, marks it modified, and takes null as a null
     * column.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = this.fecHorAct == null;
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return this.fecHorActNull;
    }

    /**
     * Returns "" both for a null column and for the literal text "null", so use isNullCodUsuAct to
     * tell a null apart.
     */
    public String getCodUsuAct() {
        if (this.codUsuAct == null) {
            return "";
        } else {
            return this.codUsuAct.equals("null") ? "" : this.codUsuAct;
        }
    }

    public void setCodUsuAct(String _codUsuAct) {
        this.codUsuAct = _codUsuAct;
        this.codUsuActModified = true;
        this.codUsuActNull = this.codUsuAct == null;
    }

    public void setNullCodUsuAct() {
        this.codUsuAct = null;
        this.codUsuActModified = true;
        this.codUsuActNull = true;
    }

    public boolean isNullCodUsuAct() {
        return this.codUsuActNull;
    }

    /**
     * Like getCodUsuAct: null and the literal text "null" both come back as "".
     */
    public String getCodEmpresa() {
        if (this.codEmpresa == null) {
            return "";
        } else {
            return this.codEmpresa.equals("null") ? "" : this.codEmpresa;
        }
    }

    public void setCodEmpresa(String _codEmpresa) {
        this.codEmpresa = _codEmpresa;
        this.codEmpresaModified = true;
        this.codEmpresaNull = this.codEmpresa == null;
    }

    public void setNullCodEmpresa() {
        this.codEmpresa = null;
        this.codEmpresaModified = true;
        this.codEmpresaNull = true;
    }

    public boolean isNullCodEmpresa() {
        return this.codEmpresaNull;
    }

    /**
     * Builds a new object and reproduces each column through the setters, so every Modified flag
     * in the copy ends up true and an insert of the copy lists every column. String columns pass
     * through their getters, so a stored text "null" arrives in the copy as "". The Date instance
     * is shared with the copy, not duplicated.
     */
    public CenopeConfInterfSada copy() {
        CenopeConfInterfSada newObj = new CenopeConfInterfSada();
        if (this.idConfInterfSadaNull) {
            newObj.setNullIdConfInterfSada();
        } else {
            newObj.setIdConfInterfSada(this.getIdConfInterfSada());
        }

        if (this.idSecuencialElementosNull) {
            newObj.setNullIdSecuencialElementos();
        } else {
            newObj.setIdSecuencialElementos(this.getIdSecuencialElementos());
        }

        if (this.codMedidaNull) {
            newObj.setNullCodMedida();
        } else {
            newObj.setCodMedida(this.getCodMedida());
        }

        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (this.fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorAct(this.getFecHorAct());
        }

        if (this.codUsuActNull) {
            newObj.setNullCodUsuAct();
        } else {
            newObj.setCodUsuAct(this.getCodUsuAct());
        }

        if (this.codEmpresaNull) {
            newObj.setNullCodEmpresa();
        } else {
            newObj.setCodEmpresa(this.getCodEmpresa());
        }

        return newObj;
    }

    /**
     * Called after a successful insert or update and after loadResultSet, so the object reports no
     * pending changes.
     */
    protected void resetModifiedFlags() {
        this.idConfInterfSadaModified = false;
        this.idSecuencialElementosModified = false;
        this.codMedidaModified = false;
        this.optimistLockModified = false;
        this.fecHorActModified = false;
        this.codUsuActModified = false;
        this.codEmpresaModified = false;
    }

    /**
     * Called after delete, so inserting the same object again writes every column.
     */
    protected void setModifiedFlags() {
        this.idConfInterfSadaModified = true;
        this.idSecuencialElementosModified = true;
        this.codMedidaModified = true;
        this.optimistLockModified = true;
        this.fecHorActModified = true;
        this.codUsuActModified = true;
        this.codEmpresaModified = true;
    }

    /**
     * Builds the column and placeholder lists from the Modified columns, then always appends
     * OPTIMIST_LOCK. For example, with only the key and COD_MEDIDA set it runs INSERT INTO
     * CENOPE_CONF_INTERF_SADA( "ID_CONF_INTERF_SADA","COD_MEDIDA","FEC_HOR_ACT","OPTIMIST_LOCK")
     * VALUES ( ?,?,?,?), and the database supplies the other columns.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(119);
        StringBuffer strValues = new StringBuffer(21);
        char cFirstTime = ' ';
        // Stamps the current time unless the caller set the date. Because the setter raises the
        // Modified flag, FEC_HOR_ACT is in every generated insert.
        if (!this.fecHorActModified) {
            this.setFecHorAct(new Date(System.currentTimeMillis()));
        }

        // cFirstTime is a space before the first entry and a comma after it, which keeps the
        // column and value lists separated correctly whichever columns are present.
        if (this.idConfInterfSadaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CONF_INTERF_SADA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idSecuencialElementosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codMedidaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_MEDIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codUsuActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USU_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codEmpresaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_EMPRESA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended unconditionally and last, matching the final binding below.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // 47 is a capacity hint covering the fixed statement text.
        StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_CONF_INTERF_SADA(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // Bindings must follow the same column order as the lists built above. iIndex advances
            // only for Modified columns, so each value lands on its own placeholder.
            if (this.idConfInterfSadaModified) {
                if (this.idConfInterfSadaNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idConfInterfSada);
                }

                ++iIndex;
            }

            if (this.idSecuencialElementosModified) {
                if (this.idSecuencialElementosNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idSecuencialElementos);
                }

                ++iIndex;
            }

            if (this.codMedidaModified) {
                if (this.codMedidaNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.codMedida);
                }

                ++iIndex;
            }

            if (this.fecHorActModified) {
                if (this.fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    // Bound as a Timestamp built from the millisecond value, so the time of day is
                    // sent along with the date.
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                }

                ++iIndex;
            }

            if (this.codUsuActModified) {
                if (this.codUsuActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuAct);
                }

                ++iIndex;
            }

            if (this.codEmpresaModified) {
                if (this.codEmpresaNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codEmpresa);
                }

                ++iIndex;
            }

            // A new row always starts with lock value 1, and the object is given the same value so
            // a later update or delete matches.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }

        }

        // Flags are cleared only once executeUpdate has returned. If it throws, they stay set and
        // a retry writes the same columns.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Writes all seven columns whatever the Modified flags say, sending NULL for each null column.
     * Unlike insert, it does not stamp FEC_HOR_ACT, so a null date is stored as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement("INSERT INTO CENOPE_CONF_INTERF_SADA(ID_CONF_INTERF_SADA,ID_SECUENCIAL_ELEMENTOS,COD_MEDIDA,FEC_HOR_ACT,COD_USU_ACT,COD_EMPRESA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)");
            if (this.idConfInterfSadaNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idConfInterfSada);
            }

            ++iIndex;
            if (this.idSecuencialElementosNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idSecuencialElementos);
            }

            ++iIndex;
            if (this.codMedidaNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.codMedida);
            }

            ++iIndex;
            if (this.fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            }

            ++iIndex;
            if (this.codUsuActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuAct);
            }

            ++iIndex;
            if (this.codEmpresaNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codEmpresa);
            }

            ++iIndex;
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }

        }

        this.resetModifiedFlags();
        return true;
    }

    /**
     * Builds SET from the Modified columns plus OPTIMIST_LOCK and restricts the statement to the
     * row whose key and lock equal this object's values.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(133);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;
        // Stamping raises fecHorActModified, so FEC_HOR_ACT is in every SET list this method
        // builds.
        if (!this.fecHorActModified) {
            this.setFecHorAct(new Date(System.currentTimeMillis()));
        }

        if (this.idConfInterfSadaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONF_INTERF_SADA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idSecuencialElementosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.codMedidaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_MEDIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.codUsuActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USU_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.codEmpresaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_EMPRESA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // OPTIMIST_LOCK is always set, to the next counter value computed below.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            // 83 is a capacity hint covering the fixed UPDATE and WHERE text.
            StringBuffer strSentence = new StringBuffer(83 + strSet.length());
            strSentence.append("UPDATE CENOPE_CONF_INTERF_SADA SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CONF_INTERF_SADA=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idConfInterfSadaModified) {
                    if (this.idConfInterfSadaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idConfInterfSada);
                    }

                    ++iIndex;
                }

                if (this.idSecuencialElementosModified) {
                    if (this.idSecuencialElementosNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idSecuencialElementos);
                    }

                    ++iIndex;
                }

                if (this.codMedidaModified) {
                    if (this.codMedidaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.codMedida);
                    }

                    ++iIndex;
                }

                if (this.fecHorActModified) {
                    if (this.fecHorActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                    }

                    ++iIndex;
                }

                if (this.codUsuActModified) {
                    if (this.codUsuActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuAct);
                    }

                    ++iIndex;
                }

                if (this.codEmpresaModified) {
                    if (this.codEmpresaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codEmpresa);
                    }

                    ++iIndex;
                }

                // the optimistic lock counter cycles through 1..99
                if (this.optimistLock < 99L) {
                    lNextOptimistLock = this.optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                }

                // Placeholder order is the SET values first, then the new lock, then the key and
                // the old lock for the WHERE clause.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                ++iIndex;
                psUpdate.setLong(iIndex, this.idConfInterfSada);
                ++iIndex;
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means no row has this key with this lock value, for instance because
                // another writer advanced the lock after this object read it. The exception leaves
                // the object's lock and flags unchanged, so the caller can reread the row before
                // trying again.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONF_INTERF_SADA");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }

            }

            // The object takes the new lock value only after the row was written, keeping it in
            // step with the stored counter.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes only when both the key and the lock match the stored row; zero affected rows raises
     * the same exception as update.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement("DELETE FROM CENOPE_CONF_INTERF_SADA WHERE ID_CONF_INTERF_SADA=? AND OPTIMIST_LOCK=?");
            ps.setLong(iIndex, this.idConfInterfSada);
            ++iIndex;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONF_INTERF_SADA");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }

        }

        this.setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the key, otherwise an object loaded from the single matching
     * row with no pending changes. Closing the statement also closes its result set, as JDBC
     * defines.
     */
    public static CenopeConfInterfSada read(Connection _connection, long _idConfInterfSada) throws SQLException {
        CenopeConfInterfSada refCenopeConfInterfSada = new CenopeConfInterfSada();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement("SELECT * FROM CENOPE_CONF_INTERF_SADA WHERE ID_CONF_INTERF_SADA=?");
        ps.setLong(iIndex, _idConfInterfSada);
        ++iIndex;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeConfInterfSada.loadResultSet(rs);
        } else {
            refCenopeConfInterfSada = null;
        }

        ps.close();
        return refCenopeConfInterfSada;
    }

    /**
     * Reads every column by name and calls wasNull right after each getter to fill the Null flags.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idConfInterfSada = _rs.getLong("ID_CONF_INTERF_SADA");
        this.idConfInterfSadaNull = _rs.wasNull();
        this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        this.idSecuencialElementosNull = _rs.wasNull();
        this.codMedida = _rs.getLong("COD_MEDIDA");
        this.codMedidaNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        // getDate is called again inside the branch, so the wasNull check that follows reflects
        // the last call: the second call when a date exists, the one in the condition when it is
        // null.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct = null;
        }

        this.fecHorActNull = _rs.wasNull();
        this.codUsuAct = _rs.getString("COD_USU_ACT");
        this.codUsuActNull = _rs.wasNull();
        this.codEmpresa = _rs.getString("COD_EMPRESA");
        this.codEmpresaNull = _rs.wasNull();
        // A freshly loaded object has no pending changes, so a following update writes only what
        // is set afterwards.
        this.resetModifiedFlags();
    }

    /**
     * _where and _sort are appended as raw SQL text and must be valid fragments; null or blank
     * values leave out the clause. Every matching row is loaded into the returned Vector before
     * the statement is closed.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_CONF_INTERF_SADA ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeConfInterfSadaes = new Vector();

        while (ls_rs.next()) {
            CenopeConfInterfSada myCenopeConfInterfSada = new CenopeConfInterfSada();
            myCenopeConfInterfSada.loadResultSet(ls_rs);
            myCenopeConfInterfSadaes.addElement(myCenopeConfInterfSada);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopeConfInterfSadaes;
    }

    /**
     * Unlike search, the statement and result set stay open. The caller must call close on the
     * returned iterator, which closes both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_CONF_INTERF_SADA ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeConfInterfSadaes = new CenopeConfInterfSada.SQLIterator(ls_rs);
        return itCenopeConfInterfSadaes;
    }

    /**
     * COUNT(*) returns one row even when nothing matches, so the first next() is not checked and
     * an empty match gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CONF_INTERF_SADA ";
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
     * SUM over no matching rows yields SQL NULL, which getDouble returns as 0.0, so an empty match
     * and a true zero sum look the same.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CONF_INTERF_SADA ";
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
     * Inserts _function and _columnName as raw SQL text. A BigDecimal result comes back as a
     * Double, a Timestamp as a java.sql.Date, and other types as the driver returns them. A
     * missing row or a SQL NULL gives null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CONF_INTERF_SADA ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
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

    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of the sequence CENOPE_SEQ_CONF_INTERF_SADA from the default generator
     * and sets it as the key, marking it modified. Call this before insert for a new row.
     */
    public void newId(Connection _connection) throws SQLException {
        this.setIdConfInterfSada(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_CONF_INTERF_SADA", this.getClass().getName(), _connection));
    }

    /**
     * Borrows a pool connection for the sequence call and returns it in finally, so it is freed
     * even when the call throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }

        }

    }

    /**
     * Reads one row ahead: ne records whether the result set is positioned on a row not yet
     * returned.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            // Moving to the first row here makes hasNext false at once for an empty result.
            this.ne = this.rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return this.ne;
        }

        /**
         * Loads the current row, then advances, so hasNext reflects the following row. Calling it
         * past the end throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopeConfInterfSada myCenopeConfInterfSada = new CenopeConfInterfSada();
                myCenopeConfInterfSada.loadResultSet(this.rs);
                this.ne = this.rs.next();
                return myCenopeConfInterfSada;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            // The statement is taken before the result set is closed, because it must be closed
            // afterwards.
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }
    }
}
