package com.cydenex.ocen.operacion.persistence;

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

public class CenopeCeiParInpVig {

    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PAR_INP_VIG(ID_PAR_INP_VIG,ID_SECUENCIAL_ELEMENTOS,ID_PAR_INP,ID_CON,ID_PAR_INP_CAL,FLG_PAR_INP_ADQ_MAN,FLG_PAR_INP_ADQ_AUT,VAL_PAR_INP_ADQ_CON_DECOD,LIM_VAL_INF_PAR_INP,LIM_VAL_SUP_PAR_INP,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_INP_VIG WHERE ID_PAR_INP_VIG=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_INP_VIG WHERE ID_PAR_INP_VIG=?";
    
    private long idParInpVig;
    private boolean idParInpVigNull = true;
    private boolean idParInpVigModified = false;
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;
    private long idParInp;
    private boolean idParInpNull = true;
    private boolean idParInpModified = false;
    private long idCon;
    private boolean idConNull = true;
    private boolean idConModified = false;
    private long idParInpCal;
    private boolean idParInpCalNull = true;
    private boolean idParInpCalModified = false;
    private String flgParInpAdqMan;
    private boolean flgParInpAdqManNull = true;
    private boolean flgParInpAdqManModified = false;
    private String flgParInpAdqAut;
    private boolean flgParInpAdqAutNull = true;
    private boolean flgParInpAdqAutModified = false;
    private String valParInpAdqConDecod;
    private boolean valParInpAdqConDecodNull = true;
    private boolean valParInpAdqConDecodModified = false;
    private double limValInfParInp;
    private boolean limValInfParInpNull = true;
    private boolean limValInfParInpModified = false;
    private double limValSupParInp;
    private boolean limValSupParInpNull = true;
    private boolean limValSupParInpModified = false;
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
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    

    /**
     * Gets the ID_PAR_INP_VIG field
     * @return The ID_PAR_INP_VIG value
     */
    public long getIdParInpVig() {
        return idParInpVig;
    }

    /**
     * Sets the ID_PAR_INP_VIG field
     * @param _idParInpVig The ID_PAR_INP_VIG value to set
     */
    public void setIdParInpVig(long _idParInpVig) {
        idParInpVig = _idParInpVig;
        idParInpVigModified = true;
        idParInpVigNull = false;
    }

    /**
     * Sets to null the ID_PAR_INP_VIG field
     */
    public void setNullIdParInpVig() {
        idParInpVig = 0;
        idParInpVigModified = true;
        idParInpVigNull = true;
    }

    /**
     * Suma ID_PAR_INP_VIG de todos los registros de la tabla
     * @param _cn socket de conexion a base de datos
     * @param _where Criterio de seleccion de los registros para sumar
     * @return La suma de ID_PAR_INP_VIG
     * @throws SQLException
     */
    public static double sumIdParInpVig(Connection _cn, String _where)
            throws SQLException {

        return sumByCriteria(_cn, _where, "ID_PAR_INP_VIG");
    }

    /**
     * Returns true if the ID_PAR_INP_VIG field is null
     * @return true if ID_PAR_INP_VIG is null; false otherwise
     */
    public boolean isNullIdParInpVig() {
        return idParInpVigNull;
    }

    /**
     * Gets the ID_SECUENCIAL_ELEMENTOS field
     * @return The ID_SECUENCIAL_ELEMENTOS value
     */
    public long getIdSecuencialElementos() {
        return idSecuencialElementos;
    }

    /**
     * Sets the ID_SECUENCIAL_ELEMENTOS field
     * @param _idSecuencialElementos The ID_SECUENCIAL_ELEMENTOS value to set
     */
    public void setIdSecuencialElementos(long _idSecuencialElementos) {
        idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
    }

    /**
     * Sets to null the ID_SECUENCIAL_ELEMENTOS field
     */
    public void setNullIdSecuencialElementos() {
        idSecuencialElementos = 0;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }

    /**
     * Suma ID_SECUENCIAL_ELEMENTOS de todos los registros de la tabla
     * @param _cn socket de conexion a base de datos
     * @param _where Criterio de seleccion de los registros para sumar
     * @return La suma de ID_SECUENCIAL_ELEMENTOS
     * @throws SQLException
     */
    public static double sumIdSecuencialElementos(Connection _cn, String _where)
            throws SQLException {

        return sumByCriteria(_cn, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    /**
     * Returns true if the ID_SECUENCIAL_ELEMENTOS field is null
     * @return true if ID_SECUENCIAL_ELEMENTOS is null; false otherwise
     */
    public boolean isNullIdSecuencialElementos() {
        return idSecuencialElementosNull;
    }

    /**
     * Gets the ID_PAR_INP field
     * @return The ID_PAR_INP value
     */
    public long getIdParInp() {
        return idParInp;
    }

    /**
     * Sets the ID_PAR_INP field
     * @param _idParInp The ID_PAR_INP value to set
     */
    public void setIdParInp(long _idParInp) {
        idParInp = _idParInp;
        idParInpModified = true;
        idParInpNull = false;
    }

    /**
     * Sets to null the ID_PAR_INP field
     */
    public void setNullIdParInp() {
        idParInp = 0;
        idParInpModified = true;
        idParInpNull = true;
    }

    /**
     * Suma ID_PAR_INP de todos los registros de la tabla
     * @param _cn socket de conexion a base de datos
     * @param _where Criterio de seleccion de los registros para sumar
     * @return La suma de ID_PAR_INP
     * @throws SQLException
     */
    public static double sumIdParInp(Connection _cn, String _where)
            throws SQLException {

        return sumByCriteria(_cn, _where, "ID_PAR_INP");
    }

    /**
     * Returns true if the ID_PAR_INP field is null
     * @return true if ID_PAR_INP is null; false otherwise
     */
    public boolean isNullIdParInp() {
        return idParInpNull;
    }

    /**
     * Gets the ID_CON field
     * @return The ID_CON value
     */
    public long getIdCon() {
        return idCon;
    }

    /**
     * Sets the ID_CON field
     * @param _idCon The ID_CON value to set
     */
    public void setIdCon(long _idCon) {
        idCon = _idCon;
        idConModified = true;
        idConNull = false;
    }

    /**
     * Sets to null the ID_CON field
     */
    public void setNullIdCon() {
        idCon = 0;
        idConModified = true;
        idConNull = true;
    }

    /**
     * Suma ID_CON de todos los registros de la tabla
     * @param _cn socket de conexion a base de datos
     * @param _where Criterio de seleccion de los registros para sumar
     * @return La suma de ID_CON
     * @throws SQLException
     */
    public static double sumIdCon(Connection _cn, String _where)
            throws SQLException {

        return sumByCriteria(_cn, _where, "ID_CON");
    }

    /**
     * Returns true if the ID_CON field is null
     * @return true if ID_CON is null; false otherwise
     */
    public boolean isNullIdCon() {
        return idConNull;
    }

    /**
     * Gets the ID_PAR_INP_CAL field
     * @return The ID_PAR_INP_CAL value
     */
    public long getIdParInpCal() {
        return idParInpCal;
    }

    /**
     * Sets the ID_PAR_INP_CAL field
     * @param _idParInpCal The ID_PAR_INP_CAL value to set
     */
    public void setIdParInpCal(long _idParInpCal) {
        idParInpCal = _idParInpCal;
        idParInpCalModified = true;
        idParInpCalNull = false;
    }

    /**
     * Sets to null the ID_PAR_INP_CAL field
     */
    public void setNullIdParInpCal() {
        idParInpCal = 0;
        idParInpCalModified = true;
        idParInpCalNull = true;
    }

    /**
     * Suma ID_PAR_INP_CAL de todos los registros de la tabla
     * @param _cn socket de conexion a base de datos
     * @param _where Criterio de seleccion de los registros para sumar
     * @return La suma de ID_PAR_INP_CAL
     * @throws SQLException
     */
    public static double sumIdParInpCal(Connection _cn, String _where)
            throws SQLException {

        return sumByCriteria(_cn, _where, "ID_PAR_INP_CAL");
    }

    /**
     * Returns true if the ID_PAR_INP_CAL field is null
     * @return true if ID_PAR_INP_CAL is null; false otherwise
     */
    public boolean isNullIdParInpCal() {
        return idParInpCalNull;
    }

    /**
     * Gets the FLG_PAR_INP_ADQ_MAN field
     * @return The FLG_PAR_INP_ADQ_MAN value
     */
    public String getFlgParInpAdqMan() {
        if (flgParInpAdqMan == null) {
            return "";
        }
        if (flgParInpAdqMan.equals("null")) {
            return "";
        }
        return flgParInpAdqMan;
    }

    /**
     * Sets the FLG_PAR_INP_ADQ_MAN field
     * @param _flgParInpAdqMan The FLG_PAR_INP_ADQ_MAN value to set
     */
    public void setFlgParInpAdqMan(String _flgParInpAdqMan) {
        flgParInpAdqMan = _flgParInpAdqMan;
        flgParInpAdqManModified = true;
        flgParInpAdqManNull = (flgParInpAdqMan == null);
    }

    /**
     * Sets to null the FLG_PAR_INP_ADQ_MAN field
     */
    public void setNullFlgParInpAdqMan() {
        flgParInpAdqMan = null;
        flgParInpAdqManModified = true;
        flgParInpAdqManNull = true;
    }

    /**
     * Returns true if the FLG_PAR_INP_ADQ_MAN field is null
     * @return true if FLG_PAR_INP_ADQ_MAN is null; false otherwise
     */
    public boolean isNullFlgParInpAdqMan() {
        return flgParInpAdqManNull;
    }

    /**
     * Gets the FLG_PAR_INP_ADQ_AUT field
     * @return The FLG_PAR_INP_ADQ_AUT value
     */
    public String getFlgParInpAdqAut() {
        if (flgParInpAdqAut == null) {
            return "";
        }
        if (flgParInpAdqAut.equals("null")) {
            return "";
        }
        return flgParInpAdqAut;
    }

    /**
     * Sets the FLG_PAR_INP_ADQ_AUT field
     * @param _flgParInpAdqAut The FLG_PAR_INP_ADQ_AUT value to set
     */
    public void setFlgParInpAdqAut(String _flgParInpAdqAut) {
        flgParInpAdqAut = _flgParInpAdqAut;
        flgParInpAdqAutModified = true;
        flgParInpAdqAutNull = (flgParInpAdqAut == null);
    }

    /**
     * Sets to null the FLG_PAR_INP_ADQ_AUT field
     */
    public void setNullFlgParInpAdqAut() {
        flgParInpAdqAut = null;
        flgParInpAdqAutModified = true;
        flgParInpAdqAutNull = true;
    }

    /**
     * Returns true if the FLG_PAR_INP_ADQ_AUT field is null
     * @return true if FLG_PAR_INP_ADQ_AUT is null; false otherwise
     */
    public boolean isNullFlgParInpAdqAut() {
        return flgParInpAdqAutNull;
    }

    /**
     * Gets the VAL_PAR_INP_ADQ_CON_DECOD field
     * @return The VAL_PAR_INP_ADQ_CON_DECOD value
     */
    public String getValParInpAdqConDecod() {
        if (valParInpAdqConDecod == null) {
            return "";
        }
        if (valParInpAdqConDecod.equals("null")) {
            return "";
        }
        return valParInpAdqConDecod;
    }

    /**
     * Sets the VAL_PAR_INP_ADQ_CON_DECOD field
     * @param _valParInpAdqConDecod The VAL_PAR_INP_ADQ_CON_DECOD value to set
     */
    public void setValParInpAdqConDecod(String _valParInpAdqConDecod) {
        valParInpAdqConDecod = _valParInpAdqConDecod;
        valParInpAdqConDecodModified = true;
        valParInpAdqConDecodNull = (valParInpAdqConDecod == null);
    }

    /**
     * Sets to null the VAL_PAR_INP_ADQ_CON_DECOD field
     */
    public void setNullValParInpAdqConDecod() {
        valParInpAdqConDecod = null;
        valParInpAdqConDecodModified = true;
        valParInpAdqConDecodNull = true;
    }

    /**
     * Returns true if the VAL_PAR_INP_ADQ_CON_DECOD field is null
     * @return true if VAL_PAR_INP_ADQ_CON_DECOD is null; false otherwise
     */
    public boolean isNullValParInpAdqConDecod() {
        return valParInpAdqConDecodNull;
    }

    /**
     * Gets the LIM_VAL_INF_PAR_INP field
     * @return The LIM_VAL_INF_PAR_INP value
     */
    public double getLimValInfParInp() {
        return limValInfParInp;
    }

    /**
     * Sets the LIM_VAL_INF_PAR_INP field
     * @param _limValInfParInp The LIM_VAL_INF_PAR_INP value to set
     */
    public void setLimValInfParInp(double _limValInfParInp) {
        limValInfParInp = _limValInfParInp;
        limValInfParInpModified = true;
        limValInfParInpNull = false;
    }

    /**
     * Sets to null the LIM_VAL_INF_PAR_INP field
     */
    public void setNullLimValInfParInp() {
        limValInfParInp = 0.0;
        limValInfParInpModified = true;
        limValInfParInpNull = true;
    }

    /**
     * Suma LIM_VAL_INF_PAR_INP de todos los registros de la tabla
     * @param _cn socket de conexion a base de datos
     * @param _where Criterio de seleccion de los registros para sumar
     * @return La suma de LIM_VAL_INF_PAR_INP
     * @throws SQLException
     */
    public static double sumLimValInfParInp(Connection _cn, String _where)
            throws SQLException {

        return sumByCriteria(_cn, _where, "LIM_VAL_INF_PAR_INP");
    }

    /**
     * Returns true if the LIM_VAL_INF_PAR_INP field is null
     * @return true if LIM_VAL_INF_PAR_INP is null; false otherwise
     */
    public boolean isNullLimValInfParInp() {
        return limValInfParInpNull;
    }

    /**
     * Gets the LIM_VAL_SUP_PAR_INP field
     * @return The LIM_VAL_SUP_PAR_INP value
     */
    public double getLimValSupParInp() {
        return limValSupParInp;
    }

    /**
     * Sets the LIM_VAL_SUP_PAR_INP field
     * @param _limValSupParInp The LIM_VAL_SUP_PAR_INP value to set
     */
    public void setLimValSupParInp(double _limValSupParInp) {
        limValSupParInp = _limValSupParInp;
        limValSupParInpModified = true;
        limValSupParInpNull = false;
    }

    /**
     * Sets to null the LIM_VAL_SUP_PAR_INP field
     */
    public void setNullLimValSupParInp() {
        limValSupParInp = 0.0;
        limValSupParInpModified = true;
        limValSupParInpNull = true;
    }

    /**
     * Suma LIM_VAL_SUP_PAR_INP de todos los registros de la tabla
     * @param _cn socket de conexion a base de datos
     * @param _where Criterio de seleccion de los registros para sumar
     * @return La suma de LIM_VAL_SUP_PAR_INP
     * @throws SQLException
     */
    public static double sumLimValSupParInp(Connection _cn, String _where)
            throws SQLException {

        return sumByCriteria(_cn, _where, "LIM_VAL_SUP_PAR_INP");
    }

    /**
     * Returns true if the LIM_VAL_SUP_PAR_INP field is null
     * @return true if LIM_VAL_SUP_PAR_INP is null; false otherwise
     */
    public boolean isNullLimValSupParInp() {
        return limValSupParInpNull;
    }

    /**
     * Gets the FEC_HOR_CREACION field
     * @return The FEC_HOR_CREACION value
     */
    public Date getFecHorCreacion() {
        return fecHorCreacion;
    }

    /**
     * Sets the FEC_HOR_CREACION field
     * @param _fecHorCreacion The FEC_HOR_CREACION value to set
     */
    public void setFecHorCreacion(Date _fecHorCreacion) {
    	fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }
    
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }
    

    /**
     * Sets to null the FEC_HOR_CREACION field
     */
    public void setNullFecHorCreacion() {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }

    /**
     * Returns true if the FEC_HOR_CREACION field is null
     * @return true if FEC_HOR_CREACION is null; false otherwise
     */
    public boolean isNullFecHorCreacion() {
        return fecHorCreacionNull;
    }

    /**
     * Gets the FEC_HOR_ACT field
     * @return The FEC_HOR_ACT value
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Sets the FEC_HOR_ACT field
     * @param _fecHorAct The FEC_HOR_ACT value to set
     */
    public void setFecHorAct(Date _fecHorAct) {
    	fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    
    public void setFecHorActExtended(Date _fecHorAct) {
    	fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Sets to null the FEC_HOR_ACT field
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Returns true if the FEC_HOR_ACT field is null
     * @return true if FEC_HOR_ACT is null; false otherwise
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Gets the COD_USUARIO_ACT field
     * @return The COD_USUARIO_ACT value
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        }
        if (codUsuarioAct.equals("null")) {
            return "";
        }
        return codUsuarioAct;
    }

    /**
     * Sets the COD_USUARIO_ACT field
     * @param _codUsuarioAct The COD_USUARIO_ACT value to set
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Sets to null the COD_USUARIO_ACT field
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * Returns true if the COD_USUARIO_ACT field is null
     * @return true if COD_USUARIO_ACT is null; false otherwise
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * Gets the PROGRAMA_ACT field
     * @return The PROGRAMA_ACT value
     */
    public String getProgramaAct() {
        if (programaAct == null) {
            return "";
        }
        if (programaAct.equals("null")) {
            return "";
        }
        return programaAct;
    }

    /**
     * Sets the PROGRAMA_ACT field
     * @param _programaAct The PROGRAMA_ACT value to set
     */
    public void setProgramaAct(String _programaAct) {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = (programaAct == null);
    }

    /**
     * Sets to null the PROGRAMA_ACT field
     */
    public void setNullProgramaAct() {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }

    /**
     * Returns true if the PROGRAMA_ACT field is null
     * @return true if PROGRAMA_ACT is null; false otherwise
     */
    public boolean isNullProgramaAct() {
        return programaActNull;
    }

    /**
     * Gets the OPTIMIST_LOCK field
     * @return The OPTIMIST_LOCK value
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Sets the OPTIMIST_LOCK field
     * @param _optimistLock The OPTIMIST_LOCK value to set
     */
    public void setOptimistLock(long _optimistLock) {
    	optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Sets to null the OPTIMIST_LOCK field
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Suma OPTIMIST_LOCK de todos los registros de la tabla
     * @param _cn socket de conexion a base de datos
     * @param _where Criterio de seleccion de los registros para sumar
     * @return La suma de OPTIMIST_LOCK
     * @throws SQLException
     */
    public static double sumOptimistLock(Connection _cn, String _where)
            throws SQLException {

        return sumByCriteria(_cn, _where, "OPTIMIST_LOCK");
    }

    /**
     * Returns true if the OPTIMIST_LOCK field is null
     * @return true if OPTIMIST_LOCK is null; false otherwise
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }
    
    /**
     * Makes an exact copy of this instance. All the fields will have the same values
     * @return An identical instance of this object.
     */
    public CenopeCeiParInpVig copy() {
        CenopeCeiParInpVig newObj = new CenopeCeiParInpVig();

        if (idParInpVigNull) {
            newObj.setNullIdParInpVig();
        } else {
        	newObj.setIdParInpVig(getIdParInpVig());
        }

        if (idSecuencialElementosNull) {
            newObj.setNullIdSecuencialElementos();
        } else {
        	newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        }

        if (idParInpNull) {
            newObj.setNullIdParInp();
        } else {
        	newObj.setIdParInp(getIdParInp());
        }

        if (idConNull) {
            newObj.setNullIdCon();
        } else {
        	newObj.setIdCon(getIdCon());
        }

        if (idParInpCalNull) {
            newObj.setNullIdParInpCal();
        } else {
        	newObj.setIdParInpCal(getIdParInpCal());
        }

        if (flgParInpAdqManNull) {
            newObj.setNullFlgParInpAdqMan();
        } else {
        	newObj.setFlgParInpAdqMan(getFlgParInpAdqMan());
        }

        if (flgParInpAdqAutNull) {
            newObj.setNullFlgParInpAdqAut();
        } else {
        	newObj.setFlgParInpAdqAut(getFlgParInpAdqAut());
        }

        if (valParInpAdqConDecodNull) {
            newObj.setNullValParInpAdqConDecod();
        } else {
        	newObj.setValParInpAdqConDecod(getValParInpAdqConDecod());
        }

        if (limValInfParInpNull) {
            newObj.setNullLimValInfParInp();
        } else {
        	newObj.setLimValInfParInp(getLimValInfParInp());
        }

        if (limValSupParInpNull) {
            newObj.setNullLimValSupParInp();
        } else {
        	newObj.setLimValSupParInp(getLimValSupParInp());
        }

        if (fecHorCreacionNull) {
            newObj.setNullFecHorCreacion();
        } else {
        	newObj.setFecHorCreacion(getFecHorCreacion());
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

        if (programaActNull) {
            newObj.setNullProgramaAct();
        } else {
        	newObj.setProgramaAct(getProgramaAct());
        }

        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
        	newObj.setOptimistLock(getOptimistLock());
        }

        return newObj;
    }

    /**
     * Restablece los flags de modificacion interna a su valor por defecto (false)
     */
    protected void resetModifiedFlags() {
        idParInpVigModified = false;
        idSecuencialElementosModified = false;
        idParInpModified = false;
        idConModified = false;
        idParInpCalModified = false;
        flgParInpAdqManModified = false;
        flgParInpAdqAutModified = false;
        valParInpAdqConDecodModified = false;
        limValInfParInpModified = false;
        limValSupParInpModified = false;
        fecHorCreacionModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        programaActModified = false;
        optimistLockModified = false;
        
    }
    
    /**
     * Establece los flags de modificacion interna a su valor por positivo (true)
     */
    protected void setModifiedFlags() {
        idParInpVigModified = true;
        idSecuencialElementosModified = true;
        idParInpModified = true;
        idConModified = true;
        idParInpCalModified = true;
        flgParInpAdqManModified = true;
        flgParInpAdqAutModified = true;
        valParInpAdqConDecodModified = true;
        limValInfParInpModified = true;
        limValSupParInpModified = true;
        fecHorCreacionModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        programaActModified = true;
        optimistLockModified = true;
        
    }

    /**
     * Inserts the instance field values as a new row into the table
     * @param _cn Connection The connection to use
     * @throws SQLException
     * @return true if the operation was successful
     */
    public boolean insert(Connection _cn) throws SQLException {

        StringBuffer strColumns = new StringBuffer(280);
        StringBuffer strValues = new StringBuffer(45);
        char cFirstTime = ' ';

        if (!fecHorCreacionModified) {
            setFecHorCreacion(new Date(System.currentTimeMillis()));
        }


        if (idParInpVigModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_PAR_INP_VIG").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idSecuencialElementosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_SECUENCIAL_ELEMENTOS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idParInpModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_PAR_INP").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idConModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_CON").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idParInpCalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_PAR_INP_CAL").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (flgParInpAdqManModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("FLG_PAR_INP_ADQ_MAN").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (flgParInpAdqAutModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("FLG_PAR_INP_ADQ_AUT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (valParInpAdqConDecodModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("VAL_PAR_INP_ADQ_CON_DECOD").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (limValInfParInpModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("LIM_VAL_INF_PAR_INP").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (limValSupParInpModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("LIM_VAL_SUP_PAR_INP").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("FEC_HOR_CREACION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("FEC_HOR_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("COD_USUARIO_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("PROGRAMA_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime);
        strColumns.append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';


        StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_CEI_PAR_INP_VIG(");
        strSentence.append(strColumns).append(") VALUES (");
        strSentence.append(strValues).append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _cn.prepareStatement(strSentence.toString());

            if (idParInpVigModified) {
                if (idParInpVigNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idParInpVig);
                }
                iIndex++;
            }
            if (idSecuencialElementosModified) {
                if (idSecuencialElementosNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSecuencialElementos);
                }
                iIndex++;
            }
            if (idParInpModified) {
                if (idParInpNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idParInp);
                }
                iIndex++;
            }
            if (idConModified) {
                if (idConNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idCon);
                }
                iIndex++;
            }
            if (idParInpCalModified) {
                if (idParInpCalNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idParInpCal);
                }
                iIndex++;
            }
            if (flgParInpAdqManModified) {
                if (flgParInpAdqManNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, flgParInpAdqMan);
                }
                iIndex++;
            }
            if (flgParInpAdqAutModified) {
                if (flgParInpAdqAutNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, flgParInpAdqAut);
                }
                iIndex++;
            }
            if (valParInpAdqConDecodModified) {
                if (valParInpAdqConDecodNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, valParInpAdqConDecod);
                }
                iIndex++;
            }
            if (limValInfParInpModified) {
                if (limValInfParInpNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, limValInfParInp);
                }
                iIndex++;
            }
            if (limValSupParInpModified) {
                if (limValSupParInpNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, limValSupParInp);
                }
                iIndex++;
            }
            if (fecHorCreacionModified) {
                if (fecHorCreacionNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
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
            if (programaActModified) {
                if (programaActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, programaAct);
                }
                iIndex++;
            }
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
     * Inserts the all the values into the table
     * @param _cn Connection The connection to use
     * @throws SQLException
     * @return true if the operation was successful
     */
    public boolean insertAll(Connection _cn) throws SQLException {

        PreparedStatement ps = null;
        int iIndex = 1;
        
        try {
            ps = _cn.prepareStatement(SQL_INSERT_ALL);
            if (idParInpVigNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idParInpVig);
            }
            iIndex++;
            if (idSecuencialElementosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSecuencialElementos);
            }
            iIndex++;
            if (idParInpNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idParInp);
            }
            iIndex++;
            if (idConNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idCon);
            }
            iIndex++;
            if (idParInpCalNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idParInpCal);
            }
            iIndex++;
            if (flgParInpAdqManNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, flgParInpAdqMan);
            }
            iIndex++;
            if (flgParInpAdqAutNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, flgParInpAdqAut);
            }
            iIndex++;
            if (valParInpAdqConDecodNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, valParInpAdqConDecod);
            }
            iIndex++;
            if (limValInfParInpNull) {
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, limValInfParInp);
            }
            iIndex++;
            if (limValSupParInpNull) {
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, limValSupParInp);
            }
            iIndex++;
            if (fecHorCreacionNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
            }
            iIndex++;
            if (fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if (programaActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, programaAct);
            }
            iIndex++;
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
     * Updates the table with the current instance field values
     * @param _cn Connection The connection to use
     * @throws SQLException, GcgcCorruptedRegisterException
     * @return true if the operation was successful
     */
    public boolean update(Connection _cn) throws SQLException,
            GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(310);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idParInpVigModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_INP_VIG").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idSecuencialElementosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idParInpModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_INP").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idConModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CON").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idParInpCalModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_INP_CAL").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgParInpAdqManModified) {
            strSet.append(cFirstTime);
            strSet.append("FLG_PAR_INP_ADQ_MAN").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgParInpAdqAutModified) {
            strSet.append(cFirstTime);
            strSet.append("FLG_PAR_INP_ADQ_AUT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (valParInpAdqConDecodModified) {
            strSet.append(cFirstTime);
            strSet.append("VAL_PAR_INP_ADQ_CON_DECOD").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (limValInfParInpModified) {
            strSet.append(cFirstTime);
            strSet.append("LIM_VAL_INF_PAR_INP").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (limValSupParInpModified) {
            strSet.append(cFirstTime);
            strSet.append("LIM_VAL_SUP_PAR_INP").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK").append("=?");
        


        if (hasColumnToUpdate) {

            StringBuffer strSentence = new StringBuffer(77 + strSet.length());
            strSentence.append("UPDATE CENOPE_CEI_PAR_INP_VIG SET ");
            strSentence.append(strSet).append(" WHERE ID_PAR_INP_VIG=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _cn.prepareStatement(strSentence.toString());

                if (idParInpVigModified) {
                    if (idParInpVigNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idParInpVig);
                    }
                    iIndex++;
                }
                if (idSecuencialElementosModified) {
                    if (idSecuencialElementosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    }
                    iIndex++;
                }
                if (idParInpModified) {
                    if (idParInpNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idParInp);
                    }
                    iIndex++;
                }
                if (idConModified) {
                    if (idConNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idCon);
                    }
                    iIndex++;
                }
                if (idParInpCalModified) {
                    if (idParInpCalNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idParInpCal);
                    }
                    iIndex++;
                }
                if (flgParInpAdqManModified) {
                    if (flgParInpAdqManNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, flgParInpAdqMan);
                    }
                    iIndex++;
                }
                if (flgParInpAdqAutModified) {
                    if (flgParInpAdqAutNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, flgParInpAdqAut);
                    }
                    iIndex++;
                }
                if (valParInpAdqConDecodModified) {
                    if (valParInpAdqConDecodNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, valParInpAdqConDecod);
                    }
                    iIndex++;
                }
                if (limValInfParInpModified) {
                    if (limValInfParInpNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, limValInfParInp);
                    }
                    iIndex++;
                }
                if (limValSupParInpModified) {
                    if (limValSupParInpNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, limValSupParInp);
                    }
                    iIndex++;
                }
                if (fecHorCreacionModified) {
                    if (fecHorCreacionNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                    }
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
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
                if (programaActModified) {
                    if (programaActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, programaAct);
                    }
                    iIndex++;
                }
                
                if (optimistLock < 99)
                {
                	lNextOptimistLock = optimistLock + 1;
                }else{
                	lNextOptimistLock = 1;
                }
                
                psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex++;
                
                psUpdate.setLong(iIndex, idParInpVig);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                //Ejecución de la actualización en la base de datos
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException(
                            "No rows updated in table CENOPE_CEI_PAR_INP_VIG");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes the corresponding row from the table that matches the object
     * @param _cn Connection The connection to use
     * @throws SQLException, GcgcCorruptedRegisterException
     * @return true if the operation was successful
     */
    public boolean delete(Connection _cn) throws SQLException,
            GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _cn.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idParInpVig);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException(
                        "No rows updated in table CENOPE_CEI_PAR_INP_VIG");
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
     * Returns a CenopeCeiParInpVig object with the requested data
     * @param _cn Connection The connection to use
     * @param _idParInpVig 
     * @throws SQLException
     * @return A CenopeCeiParInpVig object with the selected data 
     */
    public static CenopeCeiParInpVig read(Connection _cn, long _idParInpVig)
            throws SQLException {

        CenopeCeiParInpVig refCenopeCeiParInpVig = new CenopeCeiParInpVig();

        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _cn.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idParInpVig);
        iIndex++;
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopeCeiParInpVig.loadResultSet(rs);
        } else {
            refCenopeCeiParInpVig = null;
        }
        ps.close();
        return refCenopeCeiParInpVig;
    }

    /**
     * Loads the field values from the table with the data on the provided result set
     * @param _rs The result set to use
     * @throws SQLException
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {

        idParInpVig = _rs.getLong("ID_PAR_INP_VIG");
        idParInpVigNull = _rs.wasNull();
        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();
        idParInp = _rs.getLong("ID_PAR_INP");
        idParInpNull = _rs.wasNull();
        idCon = _rs.getLong("ID_CON");
        idConNull = _rs.wasNull();
        idParInpCal = _rs.getLong("ID_PAR_INP_CAL");
        idParInpCalNull = _rs.wasNull();
        flgParInpAdqMan = _rs.getString("FLG_PAR_INP_ADQ_MAN");
        flgParInpAdqManNull = _rs.wasNull();
        flgParInpAdqAut = _rs.getString("FLG_PAR_INP_ADQ_AUT");
        flgParInpAdqAutNull = _rs.wasNull();
        valParInpAdqConDecod = _rs.getString("VAL_PAR_INP_ADQ_CON_DECOD");
        valParInpAdqConDecodNull = _rs.wasNull();
        limValInfParInp = _rs.getDouble("LIM_VAL_INF_PAR_INP");
        limValInfParInpNull = _rs.wasNull();
        limValSupParInp = _rs.getDouble("LIM_VAL_SUP_PAR_INP");
        limValSupParInpNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_CREACION") != null) {
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        } else {
        	fecHorCreacion = null;
        }
        fecHorCreacionNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
        	fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Returns a Vector of CenopeCeiParInpVig objects
     * @param _cn Connection The connection to use
     * @param _where El criterio de la cláusula WHERE de la consulta SQL
     * @param _sort El criterio de ordenación de la consulta SQL
     * @throws SQLException
     * @return A Vector of CenopeCeiParInpVig objects
     */
    public static Vector search(Connection _cn, String _where, String _sort)
            throws SQLException {

        String query = "SELECT * FROM CENOPE_CEI_PAR_INP_VIG ";

        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _cn.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopeCeiParInpViges = new Vector();
        CenopeCeiParInpVig myCenopeCeiParInpVig;

        while (ls_rs.next()) {
            myCenopeCeiParInpVig = new CenopeCeiParInpVig();
            myCenopeCeiParInpVig.loadResultSet(ls_rs);
            myCenopeCeiParInpViges.addElement(myCenopeCeiParInpVig);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeCeiParInpViges;
    }

    /**
     * Returns a ISQLIterator object to traverse the resultset from iterating
     * CenopeCeiParInpVig objects
     * @param _cn Connection The connection to use
     * @param _where El criterio de la cláusula WHERE de la consulta SQL
     * @param _sort El criterio de ordenación de la consulta SQL
     * @throws SQLException
     * @return A ISQLIterator object with this query resultSet
     */
    public static ISQLIterator searchIterator(Connection _cn, String _where,
            String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_CEI_PAR_INP_VIG ";

        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _cn.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeCeiParInpViges = new SQLIterator(ls_rs);

        return itCenopeCeiParInpViges;
    }

    /**
     * Returns the number of rows matching the selection criteria
     * @param _cn Connection The connection to use
     * @param _where El criterio de la cláusula WHERE de la consulta SQL
     * @throws SQLException
     * @return La cuenta de registros de la tabla, según el criterio especificado
     */
    public static long countByCriteria(Connection _cn, String _where)
            throws SQLException {

        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_INP_VIG ";

        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
        }

        Statement myStatement = _cn.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    private static double sumByCriteria(Connection _cn, String _where,
            String _columnName) throws SQLException {

        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_INP_VIG ";

        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
        }

        Statement myStatement = _cn.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();

        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    private static Object functionByCriteria(Connection _cn, String _where,
            String _columnName, String _function) throws SQLException {

        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PAR_INP_VIG ";

        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
        }

        Statement myStatement = _cn.createStatement();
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

    /**
     * Returns the maximum value for the column specified by _columnName
     * @param _cn Connection The connection to use
     * @param _where El criterio de la cláusula WHERE de la consulta SQL
     * @param _columnName El nombre de la columna sobre la que se buscaran el máximo
     * @throws SQLException
     * @return Object El máximo valor contenido en _columnName
     */
    public static Object maxByCriteria(Connection _cn, String _where,
            String _columnName) throws SQLException {
        return functionByCriteria(_cn, _where, _columnName, "MAX");
    }

    /**
     * Returns the minimum value for the column specified by _columnName
     * @param _cn Connection The connection to use
     * @param _where El criterio de la cláusula WHERE de la consulta SQL
     * @param _columnName El nombre de la columna sobre la que se buscaran el mínimo
     * @throws SQLException
     * @return Object El mínimo valor contenido en _columnName
     */
    public static Object minByCriteria(Connection _cn, String _where,
            String _columnName) throws SQLException {
        return functionByCriteria(_cn, _where, _columnName, "MIN");
    }




    /**
    * Inicializa la primary key con un nuevo valor
    * @param _cn Connection
    * @throws SQLException
    */
    public void newId(Connection _cn) throws SQLException {

        ResultSet rs = null;
        Statement st = null;

        try {
        	st = _cn.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_INP_VIG.NEXTVAL FROM DUAL");

            if (rs.next()) {
            	setIdParInpVig(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }

    /**
    * Inicializa la primary key con un nuevo valor
    * @throws SQLException
    */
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
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }
        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeCeiParInpVig myCenopeCeiParInpVig = new CenopeCeiParInpVig();
                myCenopeCeiParInpVig.loadResultSet(rs);
                ne = rs.next();
                return myCenopeCeiParInpVig;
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
        
        ResultSet rs;
        boolean ne;
    }
}
