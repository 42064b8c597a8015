package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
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

public class CenshpGcPlantaContrato {
    private final static String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_PLANTA_CONTRATO(ID_ASIGNACION,ID_PLANTA,COD_CONTRATO,FEC_HOR_ACT,COD_USUARIO_ACT,FECHA_INICIO,FECHA_FIN,ID_CLIENTE,PROGRAMA_ACT,FEC_HOR_CREACION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

    /**
    * Delete query.
    */
    private final static String SQL_DELETE = "DELETE FROM CENSHP_GC_PLANTA_CONTRATO WHERE ID_ASIGNACION=? AND OPTIMIST_LOCK=?";

    /**
    * Read by key query.
    */
    private final static String SQL_READ = "SELECT * FROM CENSHP_GC_PLANTA_CONTRATO WHERE ID_ASIGNACION=?";

    private long idAsignacion;
    private boolean idAsignacionNull = true;
    private boolean idAsignacionModified = false;
    private long idPlanta;
    private boolean idPlantaNull = true;
    private boolean idPlantaModified = false;
    private String codContrato;
    private boolean codContratoNull = true;
    private boolean codContratoModified = false;
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private java.sql.Date fechaInicio;
    private boolean fechaInicioNull = true;
    private boolean fechaInicioModified = false;
    private java.sql.Date fechaFin;
    private boolean fechaFinNull = true;
    private boolean fechaFinModified = false;
    private long idCliente;
    private boolean idClienteNull = true;
    private boolean idClienteModified = false;
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;
    private java.sql.Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;

    /**
    * Gets the IdAsignacion.
    *
    * Primary key.
    *
    * @return IdAsignacion 
    */
    public long getIdAsignacion() {
        return idAsignacion;
    }

    /**
    * Sets the IdAsignacion.
    *
    * Primary key.
    *
    * @param _idAsignacion IdAsignacion to be set.
    */
    public void setIdAsignacion(long _idAsignacion) {
        idAsignacion = _idAsignacion;
        idAsignacionModified = true;
        idAsignacionNull = false;
    }

    /**
    * Sets the IdAsignacion field to NULL.
    */
    public void setNullIdAsignacion() {
        idAsignacion = 0;
        idAsignacionModified = true;
        idAsignacionNull = true;
    }

    /**
    * Sums the values of IdAsignacion rows according to search criteria.
    *
    * Primary key.
    *
    * @param _connection connection to the database.
    * @param _where Criteria to search rows to sum, without WHERE word.
    * @return the sum of IdAsignacion field rows.
    * @exception java.sql.SQLException JDBC error.
    */
    public static double sumIdAsignacion(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_ASIGNACION");
    }

    /**
    * Tells if the IdAsignacion field has a NULL value.
    *
    * Primary key.
    *
    * @return true if the IdAsignacion field se encuentra en NULL, false in other case.
    */
    public boolean isNullIdAsignacion() {
        return idAsignacionNull;
    }

    /**
    * Gets the IdPlanta.
    *
    * 
    *
    * @return IdPlanta 
    */
    public long getIdPlanta() {
        return idPlanta;
    }

    /**
    * Sets the IdPlanta.
    *
    * 
    *
    * @param _idPlanta IdPlanta to be set.
    */
    public void setIdPlanta(long _idPlanta) {
        idPlanta = _idPlanta;
        idPlantaModified = true;
        idPlantaNull = false;
    }

    /**
    * Sets the IdPlanta field to NULL.
    */
    public void setNullIdPlanta() {
        idPlanta = 0;
        idPlantaModified = true;
        idPlantaNull = true;
    }

    /**
    * Sums the values of IdPlanta rows according to search criteria.
    *
    * 
    *
    * @param _connection connection to the database.
    * @param _where Criteria to search rows to sum, without WHERE word.
    * @return the sum of IdPlanta field rows.
    * @exception java.sql.SQLException JDBC error.
    */
    public static double sumIdPlanta(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_PLANTA");
    }

    /**
    * Tells if the IdPlanta field has a NULL value.
    *
    * 
    *
    * @return true if the IdPlanta field se encuentra en NULL, false in other case.
    */
    public boolean isNullIdPlanta() {
        return idPlantaNull;
    }

    /**
    * Gets the CodContrato.
    *
    * 
    *
    * @return CodContrato 
    */
    public String getCodContrato() {
        String refString = "";
        if (codContrato == null) {
            return refString;
        }
        if (codContrato.equals("null")) {
            return refString;
        }
        refString = codContrato;
        return refString;
    }

    /**
    * Sets the CodContrato.
    *
    * 
    *
    * @param _codContrato CodContrato to be set.
    */
    public void setCodContrato(String _codContrato) {
        codContrato = _codContrato;
        codContratoModified = true;
        codContratoNull = (codContrato == null);
    }

    /**
    * Sets the CodContrato field to NULL.
    */
    public void setNullCodContrato() {
        codContrato = null;
        codContratoModified = true;
        codContratoNull = true;
    }

    /**
    * Tells if the CodContrato field has a NULL value.
    *
    * 
    *
    * @return true if the CodContrato field se encuentra en NULL, false in other case.
    */
    public boolean isNullCodContrato() {
        return codContratoNull;
    }

    /**
    * Gets the FecHorAct.
    *
    * 
    *
    * @return FecHorAct 
    */
    public java.sql.Date getFecHorAct() {
        return fecHorAct;
    }

    /**
    * Sets the FecHorAct.
    *
    * 
    *
    * @param _fecHorAct FecHorAct to be set.
    */
    public void  setFecHorAct(java.sql.Date  _fecHorAct) {
        fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
    * Sets the FecHorAct, maintaining the date AND time value.
    *
    * 
    *
    * @param _fecHorAct FecHorAct to be set.
    */
    public void setFecHorActExtended(java.sql.Date  _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
    * Sets the FecHorAct field to NULL.
    */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
    * Tells if the FecHorAct field has a NULL value.
    *
    * 
    *
    * @return true if the FecHorAct field se encuentra en NULL, false in other case.
    */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
    * Gets the CodUsuarioAct.
    *
    * 
    *
    * @return CodUsuarioAct 
    */
    public String getCodUsuarioAct() {
        String refString = "";
        if (codUsuarioAct == null) {
            return refString;
        }
        if (codUsuarioAct.equals("null")) {
            return refString;
        }
        refString = codUsuarioAct;
        return refString;
    }

    /**
    * Sets the CodUsuarioAct.
    *
    * 
    *
    * @param _codUsuarioAct CodUsuarioAct to be set.
    */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
    * Sets the CodUsuarioAct field to NULL.
    */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
    * Tells if the CodUsuarioAct field has a NULL value.
    *
    * 
    *
    * @return true if the CodUsuarioAct field se encuentra en NULL, false in other case.
    */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
    * Gets the OptimistLock.
    *
    * Control field for the optimistic lock approach.
    *
    * @return OptimistLock 
    */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
    * Sets the OptimistLock.
    *
    * Control field for the optimistic lock approach.
    *
    * @param _optimistLock OptimistLock to be set.
    */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
    * Sets the OptimistLock field to NULL.
    */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
    * Sums the values of OptimistLock rows according to search criteria.
    *
    * Control field for the optimistic lock approach.
    *
    * @param _connection connection to the database.
    * @param _where Criteria to search rows to sum, without WHERE word.
    * @return the sum of OptimistLock field rows.
    * @exception java.sql.SQLException JDBC error.
    */
    public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
    * Tells if the OptimistLock field has a NULL value.
    *
    * Control field for the optimistic lock approach.
    *
    * @return true if the OptimistLock field se encuentra en NULL, false in other case.
    */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
    * Gets the FechaInicio.
    *
    * 
    *
    * @return FechaInicio 
    */
    public java.sql.Date getFechaInicio() {
        return fechaInicio;
    }

    /**
    * Sets the FechaInicio.
    *
    * 
    *
    * @param _fechaInicio FechaInicio to be set.
    */
    public void setFechaInicio(java.sql.Date _fechaInicio) {
        fechaInicio = _fechaInicio;
        fechaInicioModified = true;
        fechaInicioNull = (fechaInicio == null);
    }

    /**
    * Sets the FechaInicio, maintaining the date AND time value.
    *
    * 
    *
    * @param _fechaInicio FechaInicio to be set.
    */
    public void setFechaInicioExtended(java.sql.Date  _fechaInicio) {
        fechaInicio = _fechaInicio;
        fechaInicioModified = true;
        fechaInicioNull = (fechaInicio == null);
    }

    /**
    * Sets the FechaInicio field to NULL.
    */
    public void setNullFechaInicio() {
        fechaInicio = null;
        fechaInicioModified = true;
        fechaInicioNull = true;
    }

    /**
    * Tells if the FechaInicio field has a NULL value.
    *
    * 
    *
    * @return true if the FechaInicio field se encuentra en NULL, false in other case.
    */
    public boolean isNullFechaInicio() {
        return fechaInicioNull;
    }

    /**
    * Gets the FechaFin.
    *
    * 
    *
    * @return FechaFin 
    */
    public java.sql.Date getFechaFin() {
        return fechaFin;
    }

    /**
    * Sets the FechaFin.
    *
    * 
    *
    * @param _fechaFin FechaFin to be set.
    */
    public void  setFechaFin(java.sql.Date  _fechaFin) {
        fechaFin = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
        fechaFinModified = true;
        fechaFinNull = (fechaFin == null);
    }

    /**
    * Sets the FechaFin, maintaining the date AND time value.
    *
    * 
    *
    * @param _fechaFin FechaFin to be set.
    */
    public void setFechaFinExtended(java.sql.Date  _fechaFin) {
        fechaFin = _fechaFin;
        fechaFinModified = true;
        fechaFinNull = (fechaFin == null);
    }

    /**
    * Sets the FechaFin field to NULL.
    */
    public void setNullFechaFin() {
        fechaFin = null;
        fechaFinModified = true;
        fechaFinNull = true;
    }

    /**
    * Tells if the FechaFin field has a NULL value.
    *
    * 
    *
    * @return true if the FechaFin field se encuentra en NULL, false in other case.
    */
    public boolean isNullFechaFin() {
        return fechaFinNull;
    }

    /**
    * Gets the IdCliente.
    *
    * 
    *
    * @return IdCliente 
    */
    public long getIdCliente() {
        return idCliente;
    }

    /**
    * Sets the IdCliente.
    *
    * 
    *
    * @param _idCliente IdCliente to be set.
    */
    public void setIdCliente(long _idCliente) {
        idCliente = _idCliente;
        idClienteModified = true;
        idClienteNull = false;
    }

    /**
    * Sets the IdCliente field to NULL.
    */
    public void setNullIdCliente() {
        idCliente = 0;
        idClienteModified = true;
        idClienteNull = true;
    }

    /**
    * Sums the values of IdCliente rows according to search criteria.
    *
    * 
    *
    * @param _connection connection to the database.
    * @param _where Criteria to search rows to sum, without WHERE word.
    * @return the sum of IdCliente field rows.
    * @exception java.sql.SQLException JDBC error.
    */
    public static double sumIdCliente(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_CLIENTE");
    }

    /**
    * Tells if the IdCliente field has a NULL value.
    *
    * 
    *
    * @return true if the IdCliente field se encuentra en NULL, false in other case.
    */
    public boolean isNullIdCliente() {
        return idClienteNull;
    }

    /**
    * Gets the ProgramaAct.
    *
    * 
    *
    * @return ProgramaAct 
    */
    public String getProgramaAct() {
        String refString = "";
        if (programaAct == null) {
            return refString;
        }
        if (programaAct.equals("null")) {
            return refString;
        }
        refString = programaAct;
        return refString;
    }

    /**
    * Sets the ProgramaAct.
    *
    * 
    *
    * @param _programaAct ProgramaAct to be set.
    */
    public void setProgramaAct(String _programaAct) {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = (programaAct == null);
    }

    /**
    * Sets the ProgramaAct field to NULL.
    */
    public void setNullProgramaAct() {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }

    /**
    * Tells if the ProgramaAct field has a NULL value.
    *
    * 
    *
    * @return true if the ProgramaAct field se encuentra en NULL, false in other case.
    */
    public boolean isNullProgramaAct() {
        return programaActNull;
    }

    /**
    * Gets the FecHorCreacion.
    *
    * 
    *
    * @return FecHorCreacion 
    */
    public java.sql.Date getFecHorCreacion() {
        return fecHorCreacion;
    }

    /**
    * Sets the FecHorCreacion.
    *
    * 
    *
    * @param _fecHorCreacion FecHorCreacion to be set.
    */
    public void  setFecHorCreacion(java.sql.Date  _fecHorCreacion) {
        fecHorCreacion = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
    * Sets the FecHorCreacion, maintaining the date AND time value.
    *
    * 
    *
    * @param _fecHorCreacion FecHorCreacion to be set.
    */
    public void  setFecHorCreacionExtended(java.sql.Date  _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
    * Sets the FecHorCreacion field to NULL.
    */
    public void setNullFecHorCreacion() {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }

    /**
    * Tells if the FecHorCreacion field has a NULL value.
    *
    * 
    *
    * @return true if the FecHorCreacion field se encuentra en NULL, false in other case.
    */
    public boolean isNullFecHorCreacion() {
        return fecHorCreacionNull;
    }

    /**
    * Returns the copy of this object.
    *
    * @return the copy of this object.
    */
    public CenshpGcPlantaContrato copy() {
        CenshpGcPlantaContrato newObj = new CenshpGcPlantaContrato();
        if (idAsignacionNull) {
            newObj.setNullIdAsignacion();
        } else {
            newObj.setIdAsignacion(getIdAsignacion());
        }
        if (idPlantaNull) {
            newObj.setNullIdPlanta();
        } else {
            newObj.setIdPlanta(getIdPlanta());
        }
        if (codContratoNull) {
            newObj.setNullCodContrato();
        } else {
            newObj.setCodContrato(getCodContrato());
        }
        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (fechaInicioNull) {
            newObj.setNullFechaInicio();
        } else {
            newObj.setFechaInicio(getFechaInicio());
        }
        if (fechaFinNull) {
            newObj.setNullFechaFin();
        } else {
            newObj.setFechaFinExtended(getFechaFin());
        }
        if (idClienteNull) {
            newObj.setNullIdCliente();
        } else {
            newObj.setIdCliente(getIdCliente());
        }
        if (programaActNull) {
            newObj.setNullProgramaAct();
        } else {
            newObj.setProgramaAct(getProgramaAct());
        }
        if (fecHorCreacionNull) {
            newObj.setNullFecHorCreacion();
        } else {
            newObj.setFecHorCreacionExtended(getFecHorCreacion());
        }
        return newObj;
    }

    /**
    * Sets the modified flags to false.
    */
    protected void resetModifiedFlags() {
        idAsignacionModified = false;
        idPlantaModified = false;
        codContratoModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        fechaInicioModified = false;
        fechaFinModified = false;
        idClienteModified = false;
        programaActModified = false;
        fecHorCreacionModified = false;
    }

    /**
    * Sets the modified flags to true.
    */
    protected void setModifiedFlags() {
        idAsignacionModified = true;
        idPlantaModified = true;
        codContratoModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        fechaInicioModified = true;
        fechaFinModified = true;
        idClienteModified = true;
        programaActModified = true;
        fecHorCreacionModified = true;
    }

    /**
    * Insert the current object in the database, writing only the
    * modified fields plus the optimistLock, which is set to 1.
    *
    * @param _connection JDBC connection.
    * @return boolean true.
    * @exception java.sql.SQLException JDBC error.
    */
    public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
        StringBuffer strColumns = new StringBuffer(165);
        StringBuffer strValues = new StringBuffer(33);
        char cFirstTime = ' ';
        if (!fechaInicioModified) {
            setFechaInicio(new java.sql.Date(System.currentTimeMillis()));
        }

        if (idAsignacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_ASIGNACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idPlantaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_PLANTA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codContratoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_CONTRATO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fechaInicioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FECHA_INICIO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fechaFinModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FECHA_FIN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idClienteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_CLIENTE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Add the field for optimistLock
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
            cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSHP_GC_PLANTA_CONTRATO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idAsignacionModified) {
                if (idAsignacionNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idAsignacion);
                }
                iIndex++;
            }
            if (idPlantaModified) {
                if (idPlantaNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPlanta);
                }
                iIndex++;
            }
            if (codContratoModified) {
                if (codContratoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codContrato);
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (fechaInicioModified) {
                if (fechaInicioNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaInicio.getTime()));
                }
                iIndex++;
            }
            if (fechaFinModified) {
                if (fechaFinNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaFin.getTime()));
                }
                iIndex++;
            }
            if (idClienteModified) {
                if (idClienteNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idCliente);
                }
                iIndex++;
            }
            if (programaActModified) {
                if (programaActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, programaAct);
                }
                iIndex++;
            }
            if (fecHorCreacionModified) {
                if (fecHorCreacionNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
                }
                iIndex++;
            }

            // Set the value for optimistLock.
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
    * Inserts the current object in the database writing all of the fields.
    * The optimistLock is set to 1.
    *
    * @param _connection JDBC connection.
    * @return boolean true.
    * @exception java.sql.SQLException JDBC error.
    */
    public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idAsignacionNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idAsignacion);
            }
            iIndex++;
            if (idPlantaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPlanta);
            }
            iIndex++;
            if (codContratoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codContrato);
            }
            iIndex++;
            if (fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if (fechaInicioNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaInicio.getTime()));
            }
            iIndex++;
            if (fechaFinNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaFin.getTime()));
            }
            iIndex++;
            if (idClienteNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idCliente);
            }
            iIndex++;
            if (programaActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, programaAct);
            }
            iIndex++;
            if (fecHorCreacionNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
            }
            iIndex++;

            // Set the value for optimistLock.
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
    * Updates the current register in the database.
    * If there are no changed fields the method returns
    * immediately without performing a query.
    *
    * @param _connection JDBC Connection.
    * @return true.
    * @exception java.sql.SQLException JDBC error.
    * @exception isf.persistence.GcgcCorruptedRegisterException When trying to perform an update with an invalid lock.
    */
    public boolean update(java.sql.Connection _connection)
          throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(187);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;

        //  Calculate the optimistLock before use it.
        long lNextOptimistLock = 1;

        if (idAsignacionModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ASIGNACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idPlantaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PLANTA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codContratoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_CONTRATO");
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
        if (fechaInicioModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_INICIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaFinModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_FIN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idClienteModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CLIENTE");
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
        if (fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Add the field for optimistLock.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (!hasColumnToUpdate) {
            return true;   // No modify fields, no need to update.
        }

        StringBuffer strSentence = new StringBuffer(79 + strSet.length());
        strSentence.append("UPDATE CENSHP_GC_PLANTA_CONTRATO SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ID_ASIGNACION=? AND OPTIMIST_LOCK=?");

        PreparedStatement psUpdate = null;
        int iIndex = 1;

        try {
            psUpdate = _connection.prepareStatement(strSentence.toString());

            if (idAsignacionModified) {
                if (idAsignacionNull) {
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex, idAsignacion);
                }
                iIndex++;
            }
            if (idPlantaModified) {
                if (idPlantaNull) {
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex, idPlanta);
                }
                iIndex++;
            }
            if (codContratoModified) {
                if (codContratoNull) {
                    psUpdate.setNull(iIndex, Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, codContrato);
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) {
                    psUpdate.setNull(iIndex, Types.DATE);
                } else {
                    psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    psUpdate.setNull(iIndex, Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (fechaInicioModified) {
                if (fechaInicioNull) {
                    psUpdate.setNull(iIndex, Types.DATE);
                } else {
                    psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaInicio.getTime()));
                }
                iIndex++;
            }
            if (fechaFinModified) {
                if (fechaFinNull) {
                    psUpdate.setNull(iIndex, Types.DATE);
                } else {
                    psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaFin.getTime()));
                }
                iIndex++;
            }
            if (idClienteModified) {
                if (idClienteNull) {
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex, idCliente);
                }
                iIndex++;
            }
            if (programaActModified) {
                if (programaActNull) {
                    psUpdate.setNull(iIndex, Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, programaAct);
                }
                iIndex++;
            }
            if (fecHorCreacionModified) {
                if (fecHorCreacionNull) {
                    psUpdate.setNull(iIndex, Types.DATE);
                } else {
                    psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
                }
                iIndex++;
            }

            // Calculate the optimistLock and set the value.
            if (optimistLock < 99) {
                lNextOptimistLock = optimistLock + 1;
            } else {
                lNextOptimistLock = 1;
            }

            // Update the optimistLock field.
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;

            // Set the key field.
            psUpdate.setLong(iIndex,idAsignacion);
            iIndex++;

            // Set the lock value.
            psUpdate.setLong(iIndex, optimistLock);

            if (psUpdate.executeUpdate() == 0) {
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PLANTA_CONTRATO");
            }
        } finally {
            if (psUpdate != null) {
                psUpdate.close();
            }
        }

        // Update the optimistLock value in case it is
        // not necessary to reread the object from database.
        setOptimistLock(lNextOptimistLock);
        resetModifiedFlags();
        return true;
    }

    /**
    * Deletes the current object (and register) from the database.
    *
    * @param _connection JDBC Connection.
    * @return boolean true.
    * @exception java.sql.SQLException JDBC error.
    * @exception isf.persistence.GcgcCorruptedRegisterException When trying to perform a delete with an invalid lock.
    */
    public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idAsignacion);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PLANTA_CONTRATO");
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
    * Reads the row of the primary key passed as
    * parameter, and loads the values.
    *
    * @param _connection JDBC Connection.
    * @param _idAsignacion 
    * @return a CenshpGcPlantaContrato object with the read values, or null if the register does not exist.
    * @exception java.sql.SQLException JDBC error.
    */
    public static CenshpGcPlantaContrato read(java.sql.Connection _connection,long _idAsignacion) throws java.sql.SQLException {
        CenshpGcPlantaContrato refCenshpGcPlantaContrato = new CenshpGcPlantaContrato();

        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idAsignacion);
        iIndex++;


        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenshpGcPlantaContrato.loadResultSet(rs);
        } else {
            refCenshpGcPlantaContrato = null;
        }
        ps.close();
        return refCenshpGcPlantaContrato;
    }

    /**
    * Loads an object with the values of the current
    * row of a ResultSet object passed as argument.
    *
    * @param _rs the result set.
    * @exception java.sql.SQLException JDBC error.
    */
    public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
        idAsignacion = _rs.getLong("ID_ASIGNACION");
        idAsignacionNull = _rs.wasNull();

        idPlanta = _rs.getLong("ID_PLANTA");
        idPlantaNull = _rs.wasNull();

        codContrato = _rs.getString("COD_CONTRATO");
        codContratoNull = _rs.wasNull();

        if ( _rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        fecHorActNull = _rs.wasNull();

        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        if ( _rs.getDate("FECHA_INICIO") != null)
            fechaInicio = new java.sql.Date(_rs.getDate("FECHA_INICIO").getTime());
        else
            fechaInicio = null;
        fechaInicioNull = _rs.wasNull();

        if ( _rs.getDate("FECHA_FIN") != null)
            fechaFin = new java.sql.Date(_rs.getDate("FECHA_FIN").getTime());
        else
            fechaFin = null;
        fechaFinNull = _rs.wasNull();

        idCliente = _rs.getLong("ID_CLIENTE");
        idClienteNull = _rs.wasNull();

        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();

        if ( _rs.getDate("FEC_HOR_CREACION") != null)
            fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        else
            fecHorCreacion = null;
        fecHorCreacionNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /**
    * Returns a vector of CenshpGcPlantaContrato objects loaded with the values
    * of rows that satisfy the search criterion.
    *
    * @param _connection JDBC connection.
    * @param _where Search criterion, without WHERE word.
    * @param _sort Sort order, without the words ORDER BY.
    * @return a Vector of CenshpGcPlantaContrato objects, without null elements, empty if no rows.
    * @exception java.sql.SQLException JDBC error.
    */
    public static Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENSHP_GC_PLANTA_CONTRATO ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        java.util.Vector myCenshpGcPlantaContratoes = new java.util.Vector();

        while (ls_rs.next()) {
            CenshpGcPlantaContrato myCenshpGcPlantaContrato = new CenshpGcPlantaContrato();
            myCenshpGcPlantaContrato.loadResultSet(ls_rs);
            myCenshpGcPlantaContratoes.addElement(myCenshpGcPlantaContrato);
        }

        ls_rs.close();
        myStatement.close();

        return myCenshpGcPlantaContratoes;
    }

    /**
    * Returns an iterator object for the rows that satisfy the
    * search criterion.
    *
    * Call close() on the returned iterator to free its
    * ResultSet and Statement.
    *
    * @param _connection JDBC connection.
    * @param _where Search criterion, without the word WHERE.
    * @param _sort Sort order, without the words ORDER BY.
    * @return a SQLIterator object.
    * @exception java.sql.SQLException JDBC exception.
    */
    public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENSHP_GC_PLANTA_CONTRATO ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }


        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        isf.persistence.ISQLIterator itCenshpGcPlantaContratoes = new SQLIterator(ls_rs);
        return itCenshpGcPlantaContratoes;
    }

    /**
    * Counts the rows that satisfy the search criterion.
    *
    * @param _connection JDBC connection.
    * @param _where Search criterion, without the word WHERE.
    * @return the count.
    * @exception java.sql.SQLException JDBC error.
    */
    public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_PLANTA_CONTRATO ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        long ll_recordCount;
        ls_rs.next();

        ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
    * Sums the values of a field for rows that satisfy the search criterion.
    *
    * @param _connection JDBC Connection.
    * @param _where Search criterion, without the word WHERE.
    * @param _columnName Column name of the field to sum.
    * @return The value of the sum.
    * @exception java.sql.SQLException JDBC error.
    */
    private static double sumByCriteria(java.sql.Connection _connection,
                                        String _where, String _columnName)
                                        throws java.sql.SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_PLANTA_CONTRATO ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        double ld_sumatory;
        ls_rs.next();
        ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
    * Calculates a function over values of a field
    * for rows that satisfy the search criterion.
    *
    * @param _connection JDBC Connection.
    * @param _where Search criterion, without the word WHERE.
    * @param _columnName Column name of the field to operate on.
    * @param _function Function name (according to DBMS).
    * @return The calculated value.
    * @exception java.sql.SQLException JDBC error.
    */
    private static Object functionByCriteria(java.sql.Connection _connection,
                                             String _where, String _columnName,
                                             String _function)
                                             throws java.sql.SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_PLANTA_CONTRATO ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
    * Calculates MAX() over values of a field for rows
    * that satisfy the search criterion.
    *
    * @param _connection JDBC Connection.
    * @param _where Search criterion, without the word WHERE.
    * @param _columnName Column name of the field to operate on.
    * @return The calculated value.
    * @exception java.sql.SQLException JDBC error.
    */
    public static Object maxByCriteria(java.sql.Connection _connection,
                                       String _where, String _columnName)
                                       throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
    * Calculates MIN() over values of a field for rows
    * that satisfy the search criterion.
    *
    * @param _connection JDBC Connection.
    * @param _where Search criterion, without the word WHERE.
    * @param _columnName Column name of the field to operate on.
    * @return The calculated value.
    * @exception java.sql.SQLException JDBC error.
    */
    public static Object minByCriteria(java.sql.Connection _connection,
                                       String _where, String _columnName)
                                       throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
    * Asigns a value for the primary key as the the next value of
    * the CENSHP_SEQ_GC_PLANTA_CONTRATO sequence.
    *
    * Each call to this method performs a query to the sequence.
    *
    * @param _connection the JDBC connection.
    * @exception java.sql.SQLException JDBC error.
    */
    public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
        java.sql.ResultSet rs = null;
        java.sql.Statement st = null;

        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENSHP_SEQ_GC_PLANTA_CONTRATO.NEXTVAL FROM DUAL");
            if (rs.next()) {
                this.setIdAsignacion(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }

    /**
    * Asigns a value for the primary key as the the next value of
    * the CENSHP_SEQ_GC_PLANTA_CONTRATO sequence, using a connection
    * taken from the pool.
    *
    * Each call to this method performs a query to the sequence.
    *
    * @exception java.sql.SQLException JDBC error.
    */
    public void newId() throws java.sql.SQLException {
        isf.db.Pool refPool = isf.db.Pool.getInstance();
        java.sql.Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
    * Iterates over the rows of a java.sql.ResultSet.
    */
    protected static class SQLIterator implements isf.persistence.ISQLIterator {
        /**
        * The ResultSet object that represents the iteration.
        */
        java.sql.ResultSet rs;
        /**
        * Flag that indicate if there are more elements to iterate.
        */
        boolean ne;

        /**
        * Creates a new instance with the ResultSet object passed as parameter.
        *
        * @param _rs The elements ResultSet.
        * @exception java.sql.SQLException JDBC error.
        */
        public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
            rs = _rs;
            ne = rs.next();  // This read the first register.
        }

        /**
        * Tells if the collection has more elements.
        *
        * @return true if the iterator has more elements, false in another case.
        * @exception java.sql.SQLException JDBC error.
        */
        public boolean hasNext() throws java.sql.SQLException {
            return ne;
        }

        /***
        * Returns the next element in the iteration.
        *
        * @return the next element of the collection.
        * @exception java.sql.SQLException JDBC error.
        * @exception java.util.NoSuchElementException when there are no more elements.
        */
        public Object next() throws java.sql.SQLException {
            if (hasNext()) {
                CenshpGcPlantaContrato myCenshpGcPlantaContrato = new CenshpGcPlantaContrato();
                myCenshpGcPlantaContrato.loadResultSet(rs);
         ne = rs.next();  // Reads the next row to get hasNext() correctly calculated.
                return myCenshpGcPlantaContrato;
            } else {
         throw new java.util.NoSuchElementException();
            }
        }

        /**
        * Closes the iteration.
        *
        * @exception java.sql.SQLException JDBC error.
        */
        public void close() throws java.sql.SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }
}
