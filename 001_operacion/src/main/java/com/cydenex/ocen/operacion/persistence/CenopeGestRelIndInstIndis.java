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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeGestRelIndInstIndis {
    private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_GEST_REL_IND_INST_INDIS(ID_IND_INST_INDISP,ID_INGE_INDISP,ID_IND_INST,COD_USUARIO_ACT,FEC_HOR_ACT,ORIGEN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    private final static String SQL_DELETE = "DELETE FROM CENOPE_GEST_REL_IND_INST_INDIS " + "WHERE ID_IND_INST_INDISP=? AND OPTIMIST_LOCK=?";
    private final static String SQL_READ = "SELECT * FROM CENOPE_GEST_REL_IND_INST_INDIS WHERE ID_IND_INST_INDISP=?";

    /** Primary Key*/
    private long idIndInstIndisp;
    private boolean idIndInstIndispNull = true;
    /** Indicador de actualizacion de clave primaria */
    private boolean idIndInstIndispModified = false;

    private long idIngeIndisp;
    private boolean idIngeIndispNull = true;
    private boolean idIngeIndispModified = false;

    private long idIndInst;
    private boolean idIndInstNull = true;
    private boolean idIndInstModified = false;

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    private String origen;
    private boolean origenNull = true;
    private boolean origenModified = false;

    public CenopeGestRelIndInstIndis() {
    }

    /**
     * Devuelve valor de atributo idIndInstIndisp
     * @return idIndInstIndisp
     */
    public long getIdIndInstIndisp() {
        return this.idIndInstIndisp;
    }

    /**
     * Asigna valor de atributo idIndInstIndisp
     * @param _idIndInstIndisp
     */
    public void setIdIndInstIndisp(long _idIndInstIndisp) {
        this.idIndInstIndisp = _idIndInstIndisp;
        this.idIndInstIndispModified = true;
        this.idIndInstIndispNull = false;
    }

    /**
     * Deja a null el atributo idIndInstIndisp del objeto
     */
    public void setNullIdIndInstIndisp() {
        this.idIndInstIndisp = 0;
        this.idIndInstIndispModified = true;
        this.idIndInstIndispNull = true;
    }

    /**
     * Calcula la sumatoria del campo ID_IND_INST_INDISP por criterio
     * @param _connection
     * @param _where
     * @return
     * @throws SQLException
     */
    public static double sumIdIndInstIndisp(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_IND_INST_INDISP");
    }
    
    /**
     * Nos indica si el atributo idIndInstIndisp esta a null
     * @return true si la variable esta a null
     */
    public boolean isNullIdIndInstIndisp() {
        return idIndInstIndispNull;
    }

    /**
     * Devuelve valor de atributo idIngeIndisp
     * @return idIngeIndisp
     */
    public long getIdIngeIndisp() {
        return this.idIngeIndisp;
    }

    /**
     * Asigna valor de atributo idIngeIndisp
     * @param _idIngeIndisp
     */
    public void setIdIngeIndisp(long _idIngeIndisp) {
        this.idIngeIndisp = _idIngeIndisp;
        this.idIngeIndispModified = true;
        this.idIngeIndispNull = false;
    }

    /**
     * Deja a null el atributo idIngeIndisp del objeto
     */
    public void setNullIdIngeIndisp() {
        this.idIngeIndisp = 0;
        this.idIngeIndispModified = true;
        this.idIngeIndispNull = true;
    }

    /**
     * Calcula la sumatoria del campo ID_INGE_INDISP por criterio
     * @param _connection
     * @param _where
     * @return
     * @throws SQLException
     */
    public static double sumIdIngeIndisp(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_INGE_INDISP");
    }
    
    /**
     * Nos indica si el atributo idIngeIndisp esta a null
     * @return true si la variable esta a null
     */
    public boolean isNullIdIngeIndisp() {
        return idIngeIndispNull;
    }

    /**
     * Devuelve valor de atributo idIndInst
     * @return idIndInst
     */
    public long getIdIndInst() {
        return this.idIndInst;
    }

    /**
     * Asigna valor de atributo idIndInst
     * @param _idIndInst
     */
    public void setIdIndInst(long _idIndInst) {
        this.idIndInst = _idIndInst;
        this.idIndInstModified = true;
        this.idIndInstNull = false;
    }

    /**
     * Deja a null el atributo idIndInst del objeto
     */
    public void setNullIdIndInst() {
        this.idIndInst = 0;
        this.idIndInstModified = true;
        this.idIndInstNull = true;
    }

    /**
     * Calcula la sumatoria del campo ID_IND_INST por criterio
     * @param _connection
     * @param _where
     * @return
     * @throws SQLException
     */
    public static double sumIdIndInst(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_IND_INST");
    }
    
    /**
     * Nos indica si el atributo idIndInst esta a null
     * @return true si la variable esta a null
     */
    public boolean isNullIdIndInst() {
        return idIndInstNull;
    }

    /**
     * Devuelve valor de atributo optimistLock
     * @return optimistLock
     */
    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * Asigna valor de atributo optimistLock
     * @param _optimistLock
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Deja a null el atributo optimistLock del objeto
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Calcula la sumatoria del campo OPTIMIST_LOCK por criterio
     * @param _connection
     * @param _where
     * @return
     * @throws SQLException
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    
    /**
     * Nos indica si el atributo optimistLock esta a null
     * @return true si la variable esta a null
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Devuelve valor de atributo codUsuarioAct
     * @return codUsuarioAct
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null)
            return "";
        else if (codUsuarioAct.equals("null"))
            return "";
        return this.codUsuarioAct;
    }

    /**
     * Asigna valor de atributo codUsuarioAct
     * @param _codUsuarioAct
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Deja a null el atributo codUsuarioAct del objeto
     */
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }
    
    /**
     * Nos indica si el atributo codUsuarioAct esta a null
     * @return true si la variable esta a null
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * Devuelve valor de atributo fecHorAct
     * @return fecHorAct
     */
    public java.sql.Date getFecHorAct() {
        return this.fecHorAct;
    }

    /**
     * Inserta valor de atributo fecHorAct sin la hora
     * @param _fecHorAct
     */
    public void setFecHorAct(java.sql.Date _fecHorAct) {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = (fecHorAct == null);
    }

    /**
     * Inserta valor de atributo fecHorAct extendido a los milisegundos
     * @param _fecHorAct
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (fecHorAct == null);
    }

    /**
     * Deja a null el atributo fecHorAct del objeto
     */
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }
    
    /**
     * Nos indica si el atributo fecHorAct esta a null
     * @return true si la variable esta a null
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Devuelve valor de atributo origen
     * @return origen
     */
    public String getOrigen() {
        if (origen == null)
            return "";
        else if (origen.equals("null"))
            return "";
        return this.origen;
    }

    /**
     * Asigna valor de atributo origen
     * @param _origen
     */
    public void setOrigen(String _origen) {
        this.origen = _origen;
        this.origenModified = true;
        this.origenNull = (origen == null);
    }

    /**
     * Deja a null el atributo origen del objeto
     */
    public void setNullOrigen() {
        this.origen = null;
        this.origenModified = true;
        this.origenNull = true;
    }
    
    /**
     * Nos indica si el atributo origen esta a null
     * @return true si la variable esta a null
     */
    public boolean isNullOrigen() {
        return origenNull;
    }

    public CenopeGestRelIndInstIndis copy() {
        CenopeGestRelIndInstIndis newObj = new CenopeGestRelIndInstIndis();

        if (this.idIndInstIndispNull)
            newObj.setNullIdIndInstIndisp();
        else
            newObj.setIdIndInstIndisp(this.getIdIndInstIndisp());

        if (this.idIngeIndispNull)
            newObj.setNullIdIngeIndisp();
        else
            newObj.setIdIngeIndisp(this.getIdIngeIndisp());

        if (this.idIndInstNull)
            newObj.setNullIdIndInst();
        else
            newObj.setIdIndInst(this.getIdIndInst());

        if (this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());

        if (this.codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());

        if (this.fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(this.getFecHorAct());

        if (this.origenNull)
            newObj.setNullOrigen();
        else
            newObj.setOrigen(this.getOrigen());

        return newObj;
    }

    protected void resetModifiedFlags() {
        this.idIndInstIndispModified = false;
        this.idIngeIndispModified = false;
        this.idIndInstModified = false;
        this.optimistLockModified = false;
        this.codUsuarioActModified = false;
        this.fecHorActModified = false;
        this.origenModified = false;
    }

    protected void setModifiedFlags() {
        this.idIndInstIndispModified = true;
        this.idIngeIndispModified = true;
        this.idIndInstModified = true;
        this.optimistLockModified = true;
        this.codUsuarioActModified = true;
        this.fecHorActModified = true;
        this.origenModified = true;
    }

    /**
     * Guarda en BD un nuevo registro con los campos que hayan sido modificados,
     * exceptuando aquellos que no se hayan modificado.
     * @param _connection instancia de una conexion a la que se for el insert
     * @throws SQLException si ocurre un error de acceso con la BD
     * @return true si se realiza el insert con exito
     */
    public boolean insert(Connection _connection) throws SQLException {
        // Literales y calculos para construir la sentencia a partir de los flags setted.
        StringBuffer strColumns = new StringBuffer(109);
        StringBuffer strValues = new StringBuffer(21);
        char cFirstTime = ' ';
        if (this.idIndInstIndispModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_IND_INST_INDISP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idIngeIndispModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INGE_INDISP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idIndInstModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_IND_INST");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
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
        if (this.origenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ORIGEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // Construyo el StringBuffer de aproximadamente el tamano correcto
        StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_GEST_REL_IND_INST_INDIS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idIndInstIndispModified) {
                if (idIndInstIndispNull)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idIndInstIndisp);
                iIndex++;
            }
            if (this.idIngeIndispModified) {
                if (idIngeIndispNull)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idIngeIndisp);
                iIndex++;
            }
            if (this.idIndInstModified) {
                if (idIndInstNull)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idIndInst);
                iIndex++;
            }
            if (this.codUsuarioActModified) {
                if (codUsuarioActNull)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.codUsuarioAct);
                iIndex++;
            }
            if (this.fecHorActModified) {
                if (fecHorActNull)
                    ps.setNull(iIndex,java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                iIndex++;
            }
            if (this.origenModified) {
                if (origenNull)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.origen);
                iIndex++;
            }
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }

        resetModifiedFlags();

        return true;
    }

    /**
     * Guarda en BD un nuevo registro con los parametros pasados por variable,
     * incluyendo el valor de aquellos que sean a null como instancia de la clase.
     * @param _connection instancia de una conexion a la que se for el insert
     * @throws SQLException si ocurre un error de acceso con la BD
     * @return true si se realiza el insert con exito
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idIndInstIndispNull)
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idIndInstIndisp);
            iIndex++;
            if (idIngeIndispNull)
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idIngeIndisp);
            iIndex++;
            if (idIndInstNull)
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idIndInst);
            iIndex++;
            if (codUsuarioActNull)
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.codUsuarioAct);
            iIndex++;
            if (fecHorActNull)
                ps.setNull(iIndex,java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
            iIndex++;
            if (origenNull)
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.origen);
            iIndex++;
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }

        resetModifiedFlags();

        return true;
    }

    /**
     * Metodo en que se actualiza en BD todos aquellos campos que hayan sido
     * explicitamente seteados y el campo OPTIMIST_LOCK ha sido almacenado
     * previamente.
     * @param _connection instancia de una conexion a la que se for el update
     * @throws SQLException si ocurre un error de acceso con la BD
     * @throws GcgcCorruptedRegisterException si se detecta un error de bloqueo optimista
     * @return true si se realiza el update con exito
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(123);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if (this.idIndInstIndispModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_IND_INST_INDISP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idIngeIndispModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_INDISP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idIndInstModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_IND_INST");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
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
        if (this.origenModified) {
            strSet.append(cFirstTime);
            strSet.append("ORIGEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            // Construyo el StringBuffer de aproximadamente el tamano correcto
            StringBuffer strSentence = new StringBuffer(89 + strSet.length());
            strSentence.append("UPDATE CENOPE_GEST_REL_IND_INST_INDIS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_IND_INST_INDISP=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idIndInstIndispModified) {
                    if (idIndInstIndispNull)
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idIndInstIndisp);
                    iIndex++;
                }
                if (this.idIngeIndispModified) {
                    if (idIngeIndispNull)
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idIngeIndisp);
                    iIndex++;
                }
                if (this.idIndInstModified) {
                    if (idIndInstNull)
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idIndInst);
                    iIndex++;
                }
                if (this.codUsuarioActModified) {
                    if (codUsuarioActNull)
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    iIndex++;
                }
                if (this.fecHorActModified) {
                    if (fecHorActNull)
                        psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                    iIndex++;
                }
                if (this.origenModified) {
                    if (origenNull)
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.origen);
                    iIndex++;
                }
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                //WHERE
                psUpdate.setLong(iIndex, idIndInstIndisp);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_REL_IND_INST_INDIS");
            } finally {
                if (psUpdate != null)
                    psUpdate.close();
            }

            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Metodo en que se borra en BD el registro que coincida con el valor de clave
     * primaria actual y el campo OPTIMIST_LOCK ha sido almacenado previamente.
     * @param _connection instancia de una conexion a la que se for el delete
     * @throws SQLException si ocurre un error de acceso con la BD
     * @throws GcgcCorruptedRegisterException si se detecta un error de bloqueo optimista
     * @return true si se realiza el delete con exito
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idIndInstIndisp);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_REL_IND_INST_INDIS");
        } finally {
            if (ps != null)
                ps.close();
        }

        setModifiedFlags();

        return true;
    }

    public static CenopeGestRelIndInstIndis read(Connection _connection, long _idIndInstIndisp) throws SQLException {
        CenopeGestRelIndInstIndis refCenopeGestRelIndInstIndis = new CenopeGestRelIndInstIndis();

        PreparedStatement ps = null;
        int iIndex = 1;

        ps= _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idIndInstIndisp);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopeGestRelIndInstIndis.loadResultSet(rs);
        } else {
            refCenopeGestRelIndInstIndis = null;
        }

        ps.close();

        return refCenopeGestRelIndInstIndis;
    }

    public void loadResultSet(ResultSet _rs) throws SQLException {
        idIndInstIndisp = _rs.getLong("ID_IND_INST_INDISP");
        idIndInstIndispNull = _rs.wasNull();
        idIngeIndisp = _rs.getLong("ID_INGE_INDISP");
        idIngeIndispNull = _rs.wasNull();
        idIndInst = _rs.getLong("ID_IND_INST");
        idIndInstNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        fecHorActNull = _rs.wasNull();
        origen = _rs.getString("ORIGEN");
        origenNull = _rs.wasNull();
        resetModifiedFlags();
    }

    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_GEST_REL_IND_INST_INDIS ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeGestRelIndInstIndises = new Vector();
        while (ls_rs.next()) {
            CenopeGestRelIndInstIndis myCenopeGestRelIndInstIndis = new CenopeGestRelIndInstIndis();
            myCenopeGestRelIndInstIndis.loadResultSet(ls_rs);
            myCenopeGestRelIndInstIndises.addElement(myCenopeGestRelIndInstIndis);
        }
        ls_rs.close();
        myStatement.close();

        return myCenopeGestRelIndInstIndises;
    }

    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_GEST_REL_IND_INST_INDIS ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeGestRelIndInstIndises = new SQLIterator(ls_rs);

        return itCenopeGestRelIndInstIndises;
    }

    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_GEST_REL_IND_INST_INDIS ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_GEST_REL_IND_INST_INDIS ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_GEST_REL_IND_INST_INDIS ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                // Convierte el Timestamp a java.sql.Date
                obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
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

    public void newId(Connection _connection) throws SQLException {
        setIdIndInstIndisp(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_GEST_REL_IND_INST_I", this.getClass().getName(), _connection));
    }

    public void newId() throws SQLException {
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

    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs= _rs;
            ne= rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeGestRelIndInstIndis myCenopeGestRelIndInstIndis = new CenopeGestRelIndInstIndis();
                myCenopeGestRelIndInstIndis.loadResultSet(rs);

                ne= rs.next();

                return myCenopeGestRelIndInstIndis;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
