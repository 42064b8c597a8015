package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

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
 * CenopeCotaReceptor: This class represents the CENOPE_COTA_RECEPTOR table.
 * <br />The attribute names are self explainatory.
 */
public class CenopeCotaReceptor {
/* ----------------------------- Constants ------------------------------------------------------------ */
    /**
     * Insert statement
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COTA_RECEPTOR(ID_COTA_RECEPTOR,COD_USUARIO_ACT,FEC_HOR_ACT,ID_COTA_PERIODICIDAD_REG,COD_RECEPTOR,ID_COTA_ESTADOS,ID_RELA_CONFIG_TURNOS,DES_REALIZACION,FEC_HOR_REALIZACION_TS,FEC_HOR_LECTURA_TS,IND_USU_TURNO,IND_AGENDA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Delete statement
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_COTA_RECEPTOR WHERE ID_COTA_RECEPTOR=? AND OPTIMIST_LOCK=?";

    /**
     * Read statement
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_COTA_RECEPTOR WHERE ID_COTA_RECEPTOR=?";

/* ----------------------------- Attributes ----------------------------------------------------------- */
    /**
     * This attribute is the correspondent storage for the ID_COTA_RECEPTOR Column.
     */
    private long idCotaReceptor;

    /**
     * This attribute is the correspondent storage for the COD_USUARIO_ACT Column.
     */
    private String codUsuarioAct;

    /**
     * This attribute is the correspondent storage for the FEC_HOR_ACT Column.
     */
    private Date fecHorAct;

    /**
     * This attribute is the correspondent storage for the OPTIMIST_LOCK Column.
     */
    private long optimistLock;

    /**
     * This attribute is the correspondent storage for the ID_COTA_PERIODICIDAD_REG Column.
     */
    private long idCotaPeriodicidadReg;

    /**
     * This attribute is the correspondent storage for the COD_RECEPTOR Column.
     */
    private String codReceptor;

    /**
     * This attribute is the correspondent storage for the ID_COTA_ESTADOS Column.
     */
    private long idCotaEstados;

    /**
     * This attribute is the correspondent storage for the ID_RELA_CONFIG_TURNOS Column.
     */
    private long idRelaConfigTurnos;

    /**
     * This attribute is the correspondent storage for the DES_REALIZACION Column.
     */
    private String desRealizacion;

    /**
     * This attribute is the correspondent storage for the FEC_HOR_REALIZACION_TS Column.
     */
    private Timestamp fecHorRealizacionTs;

    /**
     * This attribute is the correspondent storage for the FEC_HOR_LECTURA_TS Column.
     */
    private Timestamp fecHorLecturaTs;

    /**
     * This attribute is the correspondent storage for the IND_USU_TURNO Column.
     */
    private boolean indUsuTurno;

    /**
     * This attribute is the correspondent storage for the IND_AGENDA Column.
     */
    private boolean indAgenda;

/* ------------------ Attribute null and modification control ----------------------------------------- */
    /**
     * A short with one bit for each attribute which are null. <br />
     * <pre>
     * ID_COTA_RECEPTOR                   1
     * COD_USUARIO_ACT                    2
     * FEC_HOR_ACT                        4
     * OPTIMIST_LOCK                      8
     * ID_COTA_PERIODICIDAD_REG          16
     * COD_RECEPTOR                      32
     * ID_COTA_ESTADOS                   64
     * ID_RELA_CONFIG_TURNOS            128
     * DES_REALIZACION                  256
     * FEC_HOR_REALIZACION_TS           512
     * FEC_HOR_LECTURA_TS              1024
     * IND_USU_TURNO                   2048
     * IND_AGENDA                      4096
     * </pre>
     */
    private short __flagsNul = -1;

    /**
     * A short with one bit for each attribute which had been
     * modified by means of a set() method.<br />
     * <pre>
     * ID_COTA_RECEPTOR                   1
     * COD_USUARIO_ACT                    2
     * FEC_HOR_ACT                        4
     * OPTIMIST_LOCK                      8
     * ID_COTA_PERIODICIDAD_REG          16
     * COD_RECEPTOR                      32
     * ID_COTA_ESTADOS                   64
     * ID_RELA_CONFIG_TURNOS            128
     * DES_REALIZACION                  256
     * FEC_HOR_REALIZACION_TS           512
     * FEC_HOR_LECTURA_TS              1024
     * IND_USU_TURNO                   2048
     * IND_AGENDA                      4096
     * </pre>
     */
    private short __flagsMod = 0;

/* ----------------------------- Set and Get Methods -------------------------------------------------- */
    /**
     * This method returns the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return long idCotaReceptor
     */
    public long getIdCotaReceptor()
    {
        return idCotaReceptor;
    }

    /**
     * This method sets the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @param _idCotaReceptor The new attribute X value.
     */
    public void setIdCotaReceptor(long _idCotaReceptor)
    {
        idCotaReceptor = _idCotaReceptor;
        __flagsMod |= 0x0000000000000001L;
        __flagsNul &= 0xfffe;
    }

    /**
     * This method sets null the correspondent value for the Column ID_COTA_RECEPTOR.<br />
     */
    public void setNullIdCotaReceptor()
    {
        idCotaReceptor = 0L;
        __flagsMod |= 0x0000000000000001L;
        __flagsNul |= 0x0000000000000001L;
    }

    /**
     * This method returns the correspondent value for the Column ID_COTA_RECEPTOR.<br />
     * Please consult the Database Attribute/Column Mapping for a details.<br />
     * @param _connection A valid connection to a ResultSet
     * @param _where Where clause for aggregation.
     * @return double SUM(idCotaReceptor)
     * @exception SQLException A input/output exception (Usually null attribute protection)
     */
    public static double sumIdCotaReceptor(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_COTA_RECEPTOR");
    }

    /**
     * This method verifies if the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean The attribute nullity.
     */
    public boolean isNullIdCotaReceptor()
    {
        return (__flagsNul & 0x0000000000000001L) != 0;
    }

    /**
     * This method returns the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return String codUsuarioAct
     */
    public String getCodUsuarioAct()
    {
        if(codUsuarioAct == null)
            return "";
        else if(codUsuarioAct.equals("null"))
            return "";
        else
            return codUsuarioAct;
    }

    /**
     * This method sets the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @param _codUsuarioAct The new attribute X value.
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        __flagsMod |= 0x0000000000000002L;
        __flagsNul = (codUsuarioAct == null) ? (short)(__flagsNul|0x0000000000000002L) : (short)(__flagsNul&0xfffd);
    }

    /**
     * This method sets null the correspondent value for the Column COD_USUARIO_ACT.<br />
     */
    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        __flagsMod |= 0x0000000000000002L;
        __flagsNul |= 0x0000000000000002L;
    }

    /**
     * This method verifies if the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean The attribute nullity.
     */
    public boolean isNullCodUsuarioAct()
    {
        return (__flagsNul & 0x0000000000000002L) != 0;
    }

    /**
     * This method returns the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return Date fecHorAct
     */
    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * This method sets the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * <p>This method uses SQLLanguageHelper.simpleDateWithoutTime to trim the Date value and insert it without time part.</p>
     * @param _fecHorAct The new attribute X value.
     * @see isf.persistence.SQLLanguageHelper
     */
    public void setFecHorAct(Date _fecHorAct)
    {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod |= 0x0000000000000004L;
        __flagsNul = (fecHorAct == null) ? (short)(__flagsNul|0x0000000000000004L) : (short)(__flagsNul&0xfffb);
    }

    /**
     * This method sets the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * <p>This method uses the Date value as is, and insert it with time part.</p>
     * @param _fecHorAct The new attribute X value.
     */
    public void setFecHorActExtended(Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        __flagsMod |= 0x0000000000000004L;
        __flagsNul = (fecHorAct == null) ? (short)(__flagsNul|0x0000000000000004L) : (short)(__flagsNul&0xfffb);
    }

    /**
     * This method sets null the correspondent value for the Column FEC_HOR_ACT.<br />
     */
    public void setNullFecHorAct()
    {
        fecHorAct = null;
        __flagsMod |= 0x0000000000000004L;
        __flagsNul |= 0x0000000000000004L;
    }

    /**
     * This method verifies if the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean The attribute nullity.
     */
    public boolean isNullFecHorAct()
    {
        return (__flagsNul & 0x0000000000000004L) != 0;
    }


    /**
     * This method returns the correspondent value for an internal column used
     * to provide the optimist locking atributte.<br /> This column stores values between 1 and 99
     * rotating the number on each update and then stays in a cycle. <br />
     * <b>This value is getted automatically on read and save in any update. </b> <br />
     * To see the original optimistLock column, please consult the Database Attribute/Column Mapping for a details.
     * @return long OPTIMIST_LOCK
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * This method sets the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @param _optimistLock The new attribute X value.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        __flagsMod |= 0x0000000000000008L;
        __flagsNul &= 0xfff7;
    }

    /**
     * This method sets null the correspondent value for the Column OPTIMIST_LOCK.<br />
     */
    public void setNullOptimistLock()
    {
        optimistLock = 0L;
        __flagsMod |= 0x0000000000000008L;
        __flagsNul |= 0x0000000000000008L;
    }

    /**
     * This method returns the correspondent value for the Column OPTIMIST_LOCK.<br />
     * Please consult the Database Attribute/Column Mapping for a details.<br />
     * @param _connection A valid connection to a ResultSet
     * @param _where Where clause for aggregation.
     * @return double SUM(optimistLock)
     * @exception SQLException A input/output exception (Usually null attribute protection)
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    /**
     * This method verifies if the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean The attribute nullity.
     */
    public boolean isNullOptimistLock()
    {
        return (__flagsNul & 0x0000000000000008L) != 0;
    }

    /**
     * This method returns the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return long idCotaPeriodicidadReg
     */
    public long getIdCotaPeriodicidadReg()
    {
        return idCotaPeriodicidadReg;
    }

    /**
     * This method sets the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @param _idCotaPeriodicidadReg The new attribute X value.
     */
    public void setIdCotaPeriodicidadReg(long _idCotaPeriodicidadReg)
    {
        idCotaPeriodicidadReg = _idCotaPeriodicidadReg;
        __flagsMod |= 0x0000000000000010L;
        __flagsNul &= 0xffef;
    }

    /**
     * This method sets null the correspondent value for the Column ID_COTA_PERIODICIDAD_REG.<br />
     */
    public void setNullIdCotaPeriodicidadReg()
    {
        idCotaPeriodicidadReg = 0L;
        __flagsMod |= 0x0000000000000010L;
        __flagsNul |= 0x0000000000000010L;
    }

    /**
     * This method returns the correspondent value for the Column ID_COTA_PERIODICIDAD_REG.<br />
     * Please consult the Database Attribute/Column Mapping for a details.<br />
     * @param _connection A valid connection to a ResultSet
     * @param _where Where clause for aggregation.
     * @return double SUM(idCotaPeriodicidadReg)
     * @exception SQLException A input/output exception (Usually null attribute protection)
     */
    public static double sumIdCotaPeriodicidadReg(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_COTA_PERIODICIDAD_REG");
    }

    /**
     * This method verifies if the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean The attribute nullity.
     */
    public boolean isNullIdCotaPeriodicidadReg()
    {
        return (__flagsNul & 0x0000000000000010L) != 0;
    }


    /**
     * This method returns the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return String codReceptor
     */
    public String getCodReceptor()
    {
        if(codReceptor == null)
            return "";
        else if(codReceptor.equals("null"))
            return "";
        else
            return codReceptor;
    }

    /**
     * This method sets the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @param _codReceptor The new attribute X value.
     */
    public void setCodReceptor(String _codReceptor)
    {
        codReceptor = _codReceptor;
        __flagsMod |= 0x0000000000000020L;
        __flagsNul = (codReceptor == null) ? (short)(__flagsNul|0x0000000000000020L) : (short)(__flagsNul&0xffdf);
    }

    /**
     * This method sets null the correspondent value for the Column COD_RECEPTOR.<br />
     */
    public void setNullCodReceptor()
    {
        codReceptor = null;
        __flagsMod |= 0x0000000000000020L;
        __flagsNul |= 0x0000000000000020L;
    }

    /**
     * This method verifies if the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean The attribute nullity.
     */
    public boolean isNullCodReceptor()
    {
        return (__flagsNul & 0x0000000000000020L) != 0;
    }


    /**
     * This method returns the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return long idCotaEstados
     */
    public long getIdCotaEstados()
    {
        return idCotaEstados;
    }

    /**
     * This method sets the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @param _idCotaEstados The new attribute X value.
     */
    public void setIdCotaEstados(long _idCotaEstados)
    {
        idCotaEstados = _idCotaEstados;
        __flagsMod |= 0x0000000000000040L;
        __flagsNul &= 0xffbf;
    }

    /**
     * This method sets null the correspondent value for the Column ID_COTA_ESTADOS.<br />
     */
    public void setNullIdCotaEstados()
    {
        idCotaEstados = 0L;
        __flagsMod |= 0x0000000000000040L;
        __flagsNul |= 0x0000000000000040L;
    }

    /**
     * This method returns the correspondent value for the Column ID_COTA_ESTADOS.<br />
     * Please consult the Database Attribute/Column Mapping for a details.<br />
     * @param _connection A valid connection to a ResultSet
     * @param _where Where clause for aggregation.
     * @return double SUM(idCotaEstados)
     * @exception SQLException A input/output exception (Usually null attribute protection)
     */
    public static double sumIdCotaEstados(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_COTA_ESTADOS");
    }

    /**
     * This method verifies if the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean The attribute nullity.
     */
    public boolean isNullIdCotaEstados()
    {
        return (__flagsNul & 0x0000000000000040L) != 0;
    }


    /**
     * This method returns the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return long idRelaConfigTurnos
     */
    public long getIdRelaConfigTurnos()
    {
        return idRelaConfigTurnos;
    }

    /**
     * This method sets the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @param _idRelaConfigTurnos The new attribute X value.
     */
    public void setIdRelaConfigTurnos(long _idRelaConfigTurnos)
    {
        idRelaConfigTurnos = _idRelaConfigTurnos;
        __flagsMod |= 0x0000000000000080L;
        __flagsNul &= 0xff7f;
    }

    /**
     * This method sets null the correspondent value for the Column ID_RELA_CONFIG_TURNOS.<br />
     */
    public void setNullIdRelaConfigTurnos()
    {
        idRelaConfigTurnos = 0L;
        __flagsMod |= 0x0000000000000080L;
        __flagsNul |= 0x0000000000000080L;
    }

    /**
     * This method returns the correspondent value for the Column ID_RELA_CONFIG_TURNOS.<br />
     * Please consult the Database Attribute/Column Mapping for a details.<br />
     * @param _connection A valid connection to a ResultSet
     * @param _where Where clause for aggregation.
     * @return double SUM(idRelaConfigTurnos)
     * @exception SQLException A input/output exception (Usually null attribute protection)
     */
    public static double sumIdRelaConfigTurnos(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_RELA_CONFIG_TURNOS");
    }

    /**
     * This method verifies if the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean The attribute nullity.
     */
    public boolean isNullIdRelaConfigTurnos()
    {
        return (__flagsNul & 0x0000000000000080L) != 0;
    }


    /**
     * This method returns the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return String desRealizacion
     */
    public String getDesRealizacion()
    {
        if(desRealizacion == null)
            return "";
        else if(desRealizacion.equals("null"))
            return "";
        else
            return desRealizacion;
    }

    /**
     * This method sets the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @param _desRealizacion The new attribute X value.
     */
    public void setDesRealizacion(String _desRealizacion)
    {
        desRealizacion = _desRealizacion;
        __flagsMod |= 0x0000000000000100L;
        __flagsNul = (desRealizacion == null) ? (short)(__flagsNul|0x0000000000000100L) : (short)(__flagsNul&0xfeff);
    }

    /**
     * This method sets null the correspondent value for the Column DES_REALIZACION.<br />
     */
    public void setNullDesRealizacion()
    {
        desRealizacion = null;
        __flagsMod |= 0x0000000000000100L;
        __flagsNul |= 0x0000000000000100L;
    }

    /**
     * This method verifies if the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean The attribute nullity.
     */
    public boolean isNullDesRealizacion()
    {
        return (__flagsNul & 0x0000000000000100L) != 0;
    }


    /**
     * This method returns the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return Timestamp fecHorRealizacionTs
     */
    public Timestamp getFecHorRealizacionTs()
    {
        return fecHorRealizacionTs;
    }

    /**
     * This method sets the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @param _fecHorRealizacionTs The new attribute X value.
     */
    public void setFecHorRealizacionTs(Timestamp _fecHorRealizacionTs)
    {
        fecHorRealizacionTs = _fecHorRealizacionTs;
        __flagsMod |= 0x0000000000000200L;
        __flagsNul = (fecHorRealizacionTs == null) ? (short)(__flagsNul|0x0000000000000200L) : (short)(__flagsNul&0xfdff);
    }

    /**
     * This method sets null the correspondent value for the Column FEC_HOR_REALIZACION_TS.<br />
     */
    public void setNullFecHorRealizacionTs()
    {
        fecHorRealizacionTs = null;
        __flagsMod |= 0x0000000000000200L;
        __flagsNul |= 0x0000000000000200L;
    }

    /**
     * This method verifies if the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean The attribute nullity.
     */
    public boolean isNullFecHorRealizacionTs()
    {
        return (__flagsNul & 0x0000000000000200L) != 0;
    }


    /**
     * This method returns the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return Timestamp fecHorLecturaTs
     */
    public Timestamp getFecHorLecturaTs()
    {
        return fecHorLecturaTs;
    }

    /**
     * This method sets the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @param _fecHorLecturaTs The new attribute X value.
     */
    public void setFecHorLecturaTs(Timestamp _fecHorLecturaTs)
    {
        fecHorLecturaTs = _fecHorLecturaTs;
        __flagsMod |= 0x0000000000000400L;
        __flagsNul = (fecHorLecturaTs == null) ? (short)(__flagsNul|0x0000000000000400L) : (short)(__flagsNul&0xfbff);
    }

    /**
     * This method sets null the correspondent value for the Column FEC_HOR_LECTURA_TS.<br />
     */
    public void setNullFecHorLecturaTs()
    {
        fecHorLecturaTs = null;
        __flagsMod |= 0x0000000000000400L;
        __flagsNul |= 0x0000000000000400L;
    }

    /**
     * This method verifies if the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean The attribute nullity.
     */
    public boolean isNullFecHorLecturaTs()
    {
        return (__flagsNul & 0x0000000000000400L) != 0;
    }


    /**
     * This method returns the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean indUsuTurno
     */
    public boolean getIndUsuTurno()
    {
        return indUsuTurno;
    }

    /**
     * This method sets the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @param _indUsuTurno The new attribute X value.
     */
    public void setIndUsuTurno(boolean _indUsuTurno)
    {
        indUsuTurno = _indUsuTurno;
        __flagsMod |= 0x0000000000000800L;
        __flagsNul &= 0xf7ff;
    }

    /**
     * This method sets null the correspondent value for the Column IND_USU_TURNO.<br />
     */
    public void setNullIndUsuTurno()
    {
        indUsuTurno = false;
        __flagsMod |= 0x0000000000000800L;
        __flagsNul |= 0x0000000000000800L;
    }

    /**
     * This method returns the correspondent value for the Column IND_USU_TURNO.<br />
     * Please consult the Database Attribute/Column Mapping for a details.<br />
     * @param _connection A valid connection to a ResultSet
     * @param _where Where clause for aggregation.
     * @return double SUM(indUsuTurno)
     * @exception SQLException A input/output exception (Usually null attribute protection)
     */
    public static double sumIndUsuTurno(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"IND_USU_TURNO");
    }

    /**
     * This method verifies if the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean The attribute nullity.
     */
    public boolean isNullIndUsuTurno()
    {
        return (__flagsNul & 0x0000000000000800L) != 0;
    }


    /**
     * This method returns the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean indAgenda
     */
    public boolean getIndAgenda()
    {
        return indAgenda;
    }

    /**
     * This method sets the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @param _indAgenda The new attribute X value.
     */
    public void setIndAgenda(boolean _indAgenda)
    {
        indAgenda = _indAgenda;
        __flagsMod |= 0x0000000000001000L;
        __flagsNul &= 0xefff;
    }

    /**
     * This method sets null the correspondent value for the Column IND_AGENDA.<br />
     */
    public void setNullIndAgenda()
    {
        indAgenda = false;
        __flagsMod |= 0x0000000000001000L;
        __flagsNul |= 0x0000000000001000L;
    }

    /**
     * This method returns the correspondent value for the Column IND_AGENDA.<br />
     * Please consult the Database Attribute/Column Mapping for a details.<br />
     * @param _connection A valid connection to a ResultSet
     * @param _where Where clause for aggregation.
     * @return double SUM(indAgenda)
     * @exception SQLException A input/output exception (Usually null attribute protection)
     */
    public static double sumIndAgenda(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"IND_AGENDA");
    }

    /**
     * This method verifies if the correspondent value for the attribute X.<br />
     * Please consult the Database Attribute/Column Mapping for a details.
     * @return boolean The attribute nullity.
     */
    public boolean isNullIndAgenda()
    {
        return (__flagsNul & 0x0000000000001000L) != 0;
    }


    /**
     * This method copies an instance.
     * @return A copy of this instance.
     */
    public CenopeCotaReceptor copy()
    {
        CenopeCotaReceptor newObj = new CenopeCotaReceptor();

        if((__flagsNul & 0x0000000000000001L) != 0)
            newObj.setNullIdCotaReceptor();
        else
            newObj.setIdCotaReceptor(getIdCotaReceptor());
        if((__flagsNul & 0x0000000000000002L) != 0)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        if((__flagsNul & 0x0000000000000004L) != 0)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(getFecHorAct());
        if((__flagsNul & 0x0000000000000008L) != 0)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        if((__flagsNul & 0x0000000000000010L) != 0)
            newObj.setNullIdCotaPeriodicidadReg();
        else
            newObj.setIdCotaPeriodicidadReg(getIdCotaPeriodicidadReg());
        if((__flagsNul & 0x0000000000000020L) != 0)
            newObj.setNullCodReceptor();
        else
            newObj.setCodReceptor(getCodReceptor());
        if((__flagsNul & 0x0000000000000040L) != 0)
            newObj.setNullIdCotaEstados();
        else
            newObj.setIdCotaEstados(getIdCotaEstados());
        if((__flagsNul & 0x0000000000000080L) != 0)
            newObj.setNullIdRelaConfigTurnos();
        else
            newObj.setIdRelaConfigTurnos(getIdRelaConfigTurnos());
        if((__flagsNul & 0x0000000000000100L) != 0)
            newObj.setNullDesRealizacion();
        else
            newObj.setDesRealizacion(getDesRealizacion());
        if((__flagsNul & 0x0000000000000200L) != 0)
            newObj.setNullFecHorRealizacionTs();
        else
            newObj.setFecHorRealizacionTs(getFecHorRealizacionTs());
        if((__flagsNul & 0x0000000000000400L) != 0)
            newObj.setNullFecHorLecturaTs();
        else
            newObj.setFecHorLecturaTs(getFecHorLecturaTs());
        if((__flagsNul & 0x0000000000000800L) != 0)
            newObj.setNullIndUsuTurno();
        else
            newObj.setIndUsuTurno(getIndUsuTurno());
        if((__flagsNul & 0x0000000000001000L) != 0)
            newObj.setNullIndAgenda();
        else
            newObj.setIndAgenda(getIndAgenda());

        return newObj;
    }

    /**
     * Reset the modified flags of each column.
     */
    protected void resetModifiedFlags()
    {
        __flagsMod &= 0xfffe;
        __flagsMod &= 0xfffd;
        __flagsMod &= 0xfffb;
        __flagsMod &= 0xfff7;
        __flagsMod &= 0xffef;
        __flagsMod &= 0xffdf;
        __flagsMod &= 0xffbf;
        __flagsMod &= 0xff7f;
        __flagsMod &= 0xfeff;
        __flagsMod &= 0xfdff;
        __flagsMod &= 0xfbff;
        __flagsMod &= 0xf7ff;
        __flagsMod &= 0xefff;
    }

    /**
     * Seth the modified flags for each column.
     */
    protected void setModifiedFlags()
    {
        __flagsMod |= 0x0000000000000001L;
        __flagsMod |= 0x0000000000000002L;
        __flagsMod |= 0x0000000000000004L;
        __flagsMod |= 0x0000000000000008L;
        __flagsMod |= 0x0000000000000010L;
        __flagsMod |= 0x0000000000000020L;
        __flagsMod |= 0x0000000000000040L;
        __flagsMod |= 0x0000000000000080L;
        __flagsMod |= 0x0000000000000100L;
        __flagsMod |= 0x0000000000000200L;
        __flagsMod |= 0x0000000000000400L;
        __flagsMod |= 0x0000000000000800L;
        __flagsMod |= 0x0000000000001000L;
    }

    /**
     * Insert the current instance into the Database.
     * @param _connection A valid connection to a ResultSet
     * @exception SQLException If any Database (JDBC) error happens.
     * @return Boolean that indicates the success or error of the operation is returned.
     */
    public boolean insert(Connection _connection)throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(244);
        StringBuffer strValues = new StringBuffer(39);
        char cFirstTime = ' ';

        if((__flagsMod & 0x0000000000000001L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_COTA_RECEPTOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x0000000000000002L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x0000000000000004L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x0000000000000010L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_COTA_PERIODICIDAD_REG");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x0000000000000020L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_RECEPTOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x0000000000000040L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_COTA_ESTADOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x0000000000000080L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_CONFIG_TURNOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x0000000000000100L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_REALIZACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x0000000000000200L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_REALIZACION_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x0000000000000400L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_LECTURA_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x0000000000000800L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_USU_TURNO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x0000000000001000L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_AGENDA");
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

        StringBuffer strSentence = new StringBuffer(44+strColumns.length()+strValues.length());

        strSentence.append("INSERT INTO CENOPE_COTA_RECEPTOR(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            if((__flagsMod & 0x0000000000000001L) != 0)
            {
                if((__flagsNul & 0x0000000000000001L) != 0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex,idCotaReceptor);
                iIndex++;
            }
            if((__flagsMod & 0x0000000000000002L) != 0)
            {
                if((__flagsNul & 0x0000000000000002L) != 0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex,codUsuarioAct);
                iIndex++;
            }
            if((__flagsMod & 0x0000000000000004L) != 0)
            {
                if((__flagsNul & 0x0000000000000004L) != 0)
                    ps.setNull(iIndex,java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
            if((__flagsMod & 0x0000000000000010L) != 0)
            {
                if((__flagsNul & 0x0000000000000010L) != 0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex,idCotaPeriodicidadReg);
                iIndex++;
            }
            if((__flagsMod & 0x0000000000000020L) != 0)
            {
                if((__flagsNul & 0x0000000000000020L) != 0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex,codReceptor);
                iIndex++;
            }
            if((__flagsMod & 0x0000000000000040L) != 0)
            {
                if((__flagsNul & 0x0000000000000040L) != 0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex,idCotaEstados);
                iIndex++;
            }
            if((__flagsMod & 0x0000000000000080L) != 0)
            {
                if((__flagsNul & 0x0000000000000080L) != 0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex,idRelaConfigTurnos);
                iIndex++;
            }
            if((__flagsMod & 0x0000000000000100L) != 0)
            {
                if((__flagsNul & 0x0000000000000100L) != 0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex,desRealizacion);
                iIndex++;
            }
            if((__flagsMod & 0x0000000000000200L) != 0)
            {
                if((__flagsNul & 0x0000000000000200L) != 0)
                    ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex,fecHorRealizacionTs);
                iIndex++;
            }
            if((__flagsMod & 0x0000000000000400L) != 0)
            {
                if((__flagsNul & 0x0000000000000400L) != 0)
                    ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex,fecHorLecturaTs);
                iIndex++;
            }
            if((__flagsMod & 0x0000000000000800L) != 0)
            {
                if((__flagsNul & 0x0000000000000800L) != 0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                {
                    if (indUsuTurno)
                        ps.setInt(iIndex, 1);
                    else
                        ps.setInt(iIndex, 0);
                }
                iIndex++;
            }
            if((__flagsMod & 0x0000000000001000L) != 0)
            {
                if((__flagsNul & 0x0000000000001000L) != 0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                {
                    if (indAgenda)
                        ps.setInt(iIndex, 1);
                    else
                        ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            ps.setLong(iIndex,1);
            setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Inserts all the current instance data into the Database.
     * @param _connection A valid connection to a ResultSet
     * @exception SQLException If any Database (JDBC) error happens.
     * @return Boolean that indicates the success or error of the operation is returned.
     */
    public boolean insertAll(Connection _connection)throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if((__flagsNul & 0x0000000000000001L) != 0)
                ps.setNull(iIndex,java.sql.Types.NUMERIC); else
                ps.setLong(iIndex,idCotaReceptor);
            iIndex++;
            if((__flagsNul & 0x0000000000000002L) != 0)
                ps.setNull(iIndex,java.sql.Types.VARCHAR); else
                ps.setString(iIndex,codUsuarioAct);
            iIndex++;
            if((__flagsNul & 0x0000000000000004L) != 0)
                ps.setNull(iIndex,java.sql.Types.DATE); else
                ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
            iIndex++;
            if((__flagsNul & 0x0000000000000010L) != 0)
                ps.setNull(iIndex,java.sql.Types.NUMERIC); else
                ps.setLong(iIndex,idCotaPeriodicidadReg);
            iIndex++;
            if((__flagsNul & 0x0000000000000020L) != 0)
                ps.setNull(iIndex,java.sql.Types.VARCHAR); else
                ps.setString(iIndex,codReceptor);
            iIndex++;
            if((__flagsNul & 0x0000000000000040L) != 0)
                ps.setNull(iIndex,java.sql.Types.NUMERIC); else
                ps.setLong(iIndex,idCotaEstados);
            iIndex++;
            if((__flagsNul & 0x0000000000000080L) != 0)
                ps.setNull(iIndex,java.sql.Types.NUMERIC); else
                ps.setLong(iIndex,idRelaConfigTurnos);
            iIndex++;
            if((__flagsNul & 0x0000000000000100L) != 0)
                ps.setNull(iIndex,java.sql.Types.VARCHAR); else
                ps.setString(iIndex,desRealizacion);
            iIndex++;
            if((__flagsNul & 0x0000000000000200L) != 0)
                ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else
                ps.setTimestamp(iIndex,new Timestamp(fecHorRealizacionTs.getTime()));
            iIndex++;
            if((__flagsNul & 0x0000000000000400L) != 0)
                ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else
                ps.setTimestamp(iIndex,new Timestamp(fecHorLecturaTs.getTime()));
            iIndex++;
            if((__flagsNul & 0x0000000000000800L) != 0)
                ps.setNull(iIndex,java.sql.Types.NUMERIC); else
                ps.setInt(iIndex,((indUsuTurno)?1:0));
            iIndex++;
            if((__flagsNul & 0x0000000000001000L) != 0)
                ps.setNull(iIndex,java.sql.Types.NUMERIC); else
                ps.setInt(iIndex,((indAgenda)?1:0));
            iIndex++;
            ps.setLong(iIndex,1);
            setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * This is a partial update feature and updates only the modified API attributes.
     * @param _connection A valid connection to a ResultSet
     * @exception SQLException If any Database (JDBC) error happens.
     * @return Boolean that indicates the success or error of the operation is returned.
     * @exception GcgcCorruptedRegisterException if the row was changed since it was read and loaded into this instance.
     * @see isf.persistence.GcgcCorruptedRegisterException
     */
    public boolean update(Connection _connection)throws SQLException,GcgcCorruptedRegisterException
    {
        long lNextOptimistLock = 1;
        StringBuffer strSet = new StringBuffer(270);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;

        if((__flagsMod & 0x0000000000000001L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_COTA_RECEPTOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x0000000000000002L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x0000000000000004L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x0000000000000010L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_COTA_PERIODICIDAD_REG");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x0000000000000020L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_RECEPTOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x0000000000000040L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_COTA_ESTADOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x0000000000000080L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_CONFIG_TURNOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x0000000000000100L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_REALIZACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x0000000000000200L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_REALIZACION_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x0000000000000400L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_LECTURA_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x0000000000000800L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_USU_TURNO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x0000000000001000L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_AGENDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if(hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(77+strSet.length());

            strSentence.append("UPDATE CENOPE_COTA_RECEPTOR SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_COTA_RECEPTOR=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if((__flagsMod & 0x0000000000000001L) != 0)
                {
                    if((__flagsNul & 0x0000000000000001L) != 0)
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); else
                        psUpdate.setLong(iIndex,idCotaReceptor);
                    iIndex++;
                }
                if((__flagsMod & 0x0000000000000002L) != 0)
                {
                    if((__flagsNul & 0x0000000000000002L) != 0)
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); else
                        psUpdate.setString(iIndex,codUsuarioAct);
                    iIndex++;
                }
                if((__flagsMod & 0x0000000000000004L) != 0)
                {
                    if((__flagsNul & 0x0000000000000004L) != 0)
                        psUpdate.setNull(iIndex,java.sql.Types.DATE); else
                        psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }
                if((__flagsMod & 0x0000000000000010L) != 0)
                {
                    if((__flagsNul & 0x0000000000000010L) != 0)
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); else
                        psUpdate.setLong(iIndex,idCotaPeriodicidadReg);
                    iIndex++;
                }
                if((__flagsMod & 0x0000000000000020L) != 0)
                {
                    if((__flagsNul & 0x0000000000000020L) != 0)
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); else
                        psUpdate.setString(iIndex,codReceptor);
                    iIndex++;
                }
                if((__flagsMod & 0x0000000000000040L) != 0)
                {
                    if((__flagsNul & 0x0000000000000040L) != 0)
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); else
                        psUpdate.setLong(iIndex,idCotaEstados);
                    iIndex++;
                }
                if((__flagsMod & 0x0000000000000080L) != 0)
                {
                    if((__flagsNul & 0x0000000000000080L) != 0)
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); else
                        psUpdate.setLong(iIndex,idRelaConfigTurnos);
                    iIndex++;
                }
                if((__flagsMod & 0x0000000000000100L) != 0)
                {
                    if((__flagsNul & 0x0000000000000100L) != 0)
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); else
                        psUpdate.setString(iIndex,desRealizacion);
                    iIndex++;
                }
                if((__flagsMod & 0x0000000000000200L) != 0)
                {
                    if((__flagsNul & 0x0000000000000200L) != 0)
                        psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP); else
                        psUpdate.setTimestamp(iIndex,fecHorRealizacionTs);
                    iIndex++;
                }
                if((__flagsMod & 0x0000000000000400L) != 0)
                {
                    if((__flagsNul & 0x0000000000000400L) != 0)
                        psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP); else
                        psUpdate.setTimestamp(iIndex,fecHorLecturaTs);
                    iIndex++;
                }
                if((__flagsMod & 0x0000000000000800L) != 0)
                {
                    if((__flagsNul & 0x0000000000000800L) != 0)
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); else
                    {
                        if (indUsuTurno)
                            psUpdate.setInt(iIndex,1);
                        else
                            psUpdate.setInt(iIndex,0);
                    }
                    iIndex++;
                }
                if((__flagsMod & 0x0000000000001000L) != 0)
                {
                    if((__flagsNul & 0x0000000000001000L) != 0)
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); else
                    {
                        if (indAgenda)
                            psUpdate.setInt(iIndex,1);
                        else
                            psUpdate.setInt(iIndex,0);
                    }
                    iIndex++;
                }

                if (optimistLock < 99)
                    lNextOptimistLock = optimistLock+1;
                else
                    lNextOptimistLock = 1;

                psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex,idCotaReceptor);
                iIndex++;
                psUpdate.setLong(iIndex,optimistLock);

                if(psUpdate.executeUpdate()==0)
                {
                    // Update affected no registers. Corrupted Register
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COTA_RECEPTOR");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }

            // Se actualiza el OPTIMIST_LOCK con el nuevo valor.
            setOptimistLock(lNextOptimistLock);

            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Delete the current instance from the Database.
     * @param _connection A valid connection to a ResultSet
     * @exception SQLException If any Database (JDBC) error happens.
     * @return Boolean that indicates the success or error of the operation is returned.
     * @exception GcgcCorruptedRegisterException if the row was changed since it was read and loaded into this instance.
     * @see isf.persistence.GcgcCorruptedRegisterException
     */
    public boolean delete(Connection _connection)throws SQLException,GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex,idCotaReceptor);
            iIndex++;
            ps.setLong(iIndex,optimistLock);

            if(ps.executeUpdate()==0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COTA_RECEPTOR");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        setModifiedFlags();
        return true;
    }

    /**
     * Read from the Database.
     * @param _connection A valid connection to a ResultSet.
     * @param _idCotaReceptor The attribute X.
     * @return The instance of CenopeCotaReceptor or null if no register could be found.
     * @exception SQLException If any Database (JDBC) error happens.
     */
    public static CenopeCotaReceptor read(Connection _connection,long _idCotaReceptor)throws SQLException
    {
        CenopeCotaReceptor refCenopeCotaReceptor = new CenopeCotaReceptor();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex,_idCotaReceptor);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next())
        {
            refCenopeCotaReceptor.loadResultSet(rs);
        }
        else
        {
            refCenopeCotaReceptor = null;
        }
        ps.close();
        return refCenopeCotaReceptor;
    }

    /**
     * Fill the instance values from the instance values from a JDBC ResultSets.
     * @param _rs The ResultSet row from where we will obtain the instance values.
     * @exception SQLException If any Database (JDBC) error happens.
     */
    public void loadResultSet(ResultSet _rs)throws SQLException
    {
        idCotaReceptor = _rs.getLong("ID_COTA_RECEPTOR");
        __flagsNul = _rs.wasNull() ? (short)(__flagsNul|0x0000000000000001L) : (short) (__flagsNul&0xfffe);
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        __flagsNul = _rs.wasNull() ? (short)(__flagsNul|0x0000000000000002L) : (short) (__flagsNul&0xfffd);
        if(_rs.getDate("FEC_HOR_ACT")!=null) {
         fecHorAct =new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }else
        {fecHorAct =null;}
        __flagsNul = _rs.wasNull() ? (short)(__flagsNul|0x0000000000000004L) : (short) (__flagsNul&0xfffb);
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = _rs.wasNull() ? (short)(__flagsNul|0x0000000000000008L) : (short) (__flagsNul&0xfff7);
        idCotaPeriodicidadReg = _rs.getLong("ID_COTA_PERIODICIDAD_REG");
        __flagsNul = _rs.wasNull() ? (short)(__flagsNul|0x0000000000000010L) : (short) (__flagsNul&0xffef);
        codReceptor = _rs.getString("COD_RECEPTOR");
        __flagsNul = _rs.wasNull() ? (short)(__flagsNul|0x0000000000000020L) : (short) (__flagsNul&0xffdf);
        idCotaEstados = _rs.getLong("ID_COTA_ESTADOS");
        __flagsNul = _rs.wasNull() ? (short)(__flagsNul|0x0000000000000040L) : (short) (__flagsNul&0xffbf);
        idRelaConfigTurnos = _rs.getLong("ID_RELA_CONFIG_TURNOS");
        __flagsNul = _rs.wasNull() ? (short)(__flagsNul|0x0000000000000080L) : (short) (__flagsNul&0xff7f);
        desRealizacion = _rs.getString("DES_REALIZACION");
        __flagsNul = _rs.wasNull() ? (short)(__flagsNul|0x0000000000000100L) : (short) (__flagsNul&0xfeff);
        if(_rs.getTimestamp("FEC_HOR_REALIZACION_TS")!=null) {
         fecHorRealizacionTs =_rs.getTimestamp("FEC_HOR_REALIZACION_TS");
        }else
        {fecHorRealizacionTs =null;}
        __flagsNul = _rs.wasNull() ? (short)(__flagsNul|0x0000000000000200L) : (short) (__flagsNul&0xfdff);
        if(_rs.getTimestamp("FEC_HOR_LECTURA_TS")!=null) {
         fecHorLecturaTs =_rs.getTimestamp("FEC_HOR_LECTURA_TS");
        }else
        {fecHorLecturaTs =null;}
        __flagsNul = _rs.wasNull() ? (short)(__flagsNul|0x0000000000000400L) : (short) (__flagsNul&0xfbff);

        indUsuTurno = _rs.getBoolean("IND_USU_TURNO");
        __flagsNul = _rs.wasNull() ? (short)(__flagsNul|0x0000000000000800L) : (short) (__flagsNul&0xf7ff);
        indAgenda = _rs.getBoolean("IND_AGENDA");
        __flagsNul = _rs.wasNull() ? (short)(__flagsNul|0x0000000000001000L) : (short) (__flagsNul&0xefff);

        resetModifiedFlags();
    }

    /**
     * Search from the Database. This is a searchIterator optimization for searched columns.
     * @param _connection A valid connection to a ResultSet
     * @param _where The search criteria as an sql where clause.
     * @param _sort The sort of the results in one of the available columns.
     * @exception SQLException If any Database (JDBC) error happens.
     * @return The Vector containing all of the CenopeCotaReceptor instances that match the search criteria.
     */
    public static Vector search(Connection _connection,String _where,String _sort)throws SQLException
    {
        String query = "SELECT * FROM CENOPE_COTA_RECEPTOR ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeCotaReceptores = new Vector();
        while(ls_rs.next())
        {
            CenopeCotaReceptor myCenopeCotaReceptor = new CenopeCotaReceptor();
            myCenopeCotaReceptor.loadResultSet(ls_rs);
            myCenopeCotaReceptores.addElement(myCenopeCotaReceptor);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeCotaReceptores;
    }

    /**
     * Iterative search implementation from the Database.
     * @param _connection A valid connection to a ResultSet
     * @param _where The search criteria as an sql where clause.
     * @param _sort The sort of the results in one of the available columns.
     * @exception SQLException If any Database (JDBC) error happens.
     * @return The Iterator implementation for containing all of the CenopeCotaReceptor instances that match the search criteria.
     */
    public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort)throws SQLException
    {
        String query = "SELECT * FROM CENOPE_COTA_RECEPTOR ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeCotaReceptores = new SQLIterator(ls_rs);

        return itCenopeCotaReceptores;
    }

    /**
     * Counts the rows in the Database that match the criteria.
     * @param _connection A valid connection to a ResultSet
     * @param _where The search criteria as an sql where clause.
     * @exception SQLException If any Database (JDBC) error happens.
     * @return The number of CenopeCotaReceptor rows that match the search criteria.
     */
    public static long countByCriteria(Connection _connection,String _where)throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COTA_RECEPTOR ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();

        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Calculate the Column sumatory.
     * No matter the column type is Short,Integer,Long or Float. Always its converted to "double" JDBC Type.
     * @param _connection A valid connection to a ResultSet
     * @param _where The search criteria as an sql where clause.
     * @param _columnName Name of the column to do the sumatory.
     * @exception SQLException If any Database (JDBC) error happens.
     * @return The double result for the query or Column sumatory operation.
     */
    private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COTA_RECEPTOR ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();

        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Private method for calculating the function of a column.
     * No matter the column type is Short,Integer,Long or Float.
     * As a result, It always returns a Double, Float, Date or CharSequence type
     * depending on the Column type.
     * Possible values for _function here are "MIN" and "MAX".
     * @param _connection A valid connection to a ResultSet
     * @param _where The search criteria as an sql where clause.
     * @param _columnName Name of the column to do the sumatory.
     * @exception SQLException If any Database (JDBC) error happens.
     * @return The (Double, Float, Date or CharSequence) result for the query or Column function operation.
     */
    private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException
    {
        String query = "SELECT "+_function+"(" + _columnName + ") AS CALCULATION FROM CENOPE_COTA_RECEPTOR ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof java.math.BigDecimal)
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof Timestamp)
                obj_result = new Date(((Timestamp) obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Calculate the Column maximum.
     * No matter the column type is Short,Integer,Long or Float.
     * As a result, It always returns a Double, Float, Date or CharSequence type
     * depending on the Column type.
     * @param _connection A valid connection to a ResultSet
     * @param _where The search criteria as an sql where clause.
     * @param _columnName Name of the column to obtain its maximum.
     * @exception SQLException If any Database (JDBC) error happens.
     * @return The (Double, Float, Date or CharSequence)Maximum value for the query or Column function operation.
     */
    public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    /**
     * Calculate the Column minimum.
     * No matter the column type is Short,Integer,Long or Float.
     * As a result, It always returns a Double, Float, Date or CharSequence type
     * depending on the Column type.
     * @param _connection A valid connection to a ResultSet
     * @param _where The search criteria as an sql where clause.
     * @param _columnName Name of the column to obtain its minimum.
     * @exception SQLException If any Database (JDBC) error happens.
     * @return The (Double, Float, Date or CharSequence)Minimum value for the query or Column function operation.
     */
    public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    /**
     * Obtains the Next value of the sequence: CENOPE_SEQ_COTA_RECEPTOR and sets it as the id.
     * @param _connection A valid connection to a ResultSet
     * @exception SQLException If any Database (JDBC) error happens.
     */
    public void newId(Connection _connection)throws SQLException
    {
        setIdCotaReceptor(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COTA_RECEPTOR",this.getClass().getName(),_connection));
    }

    /**
     * Obtains the Next value of the sequence: CENOPE_SEQ_COTA_RECEPTOR and sets it as the id,
     * using a connection taken from the Pool.
     * @exception SQLException If any Database (JDBC) error happens.
     */
    public void newId()throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            this.newId(conn);
        }
        finally
        {
            if (conn!=null)
                refPool.freeConnection(conn);
        }
    }

    /**
     * Implementation pattern of the Iterator Object Pattern for iterating upon the results of a select in the database
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs)throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext()throws SQLException
        {
            return ne;
        }

        public Object next()throws SQLException
        {
            if(hasNext())
            {
                CenopeCotaReceptor myCenopeCotaReceptor = new CenopeCotaReceptor();
                myCenopeCotaReceptor.loadResultSet(rs);
                ne = rs.next();
                return myCenopeCotaReceptor;
            }
            else throw new NoSuchElementException();
        }

        public void close()throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
