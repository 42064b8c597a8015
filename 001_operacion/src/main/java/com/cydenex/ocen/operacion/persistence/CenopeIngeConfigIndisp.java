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
 * Implementation of a table in database
 */
public class CenopeIngeConfigIndisp {

    /**
     * Sentence of insert all data of table
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_CONFIG_INDISP("
            + "ID_INGE_CONFIG_INDISP,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,ID_EMPRESA,COD_AGENTE,"
            + "DIR_IP_SERV_OS,DIR_ENTRADA_OS,DIR_SALIDA_OS,LOGIN,PASSWORD,PORT,SUJ_MERC_COD_INDISP,XML,COD_REMITENTE,"
            + "OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Sentence of delete of table
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_CONFIG_INDISP "
            + "WHERE ID_INGE_CONFIG_INDISP=? AND OPTIMIST_LOCK=?";
    /**
     * Sentence of read table row
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_CONFIG_INDISP " + "WHERE ID_INGE_CONFIG_INDISP=?";
    //Fields of table
    /**
     * Field maps column ID_INGE_CONFIG_INDISP of table CENOPE_INGE_CONFIG_INDISP
     */
    private long idIngeConfigIndisp;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean idIngeConfigIndispNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean idIngeConfigIndispModified = false;
    /**
     * Field maps column COD_USUARIO_ACT of table CENOPE_INGE_CONFIG_INDISP
     */
    private String codUsuarioAct;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean codUsuarioActNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean codUsuarioActModified = false;
    /**
     * Field maps column FEC_HOR_ACT of table CENOPE_INGE_CONFIG_INDISP
     */
    private Date fecHorAct;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean fecHorActNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean fecHorActModified = false;
    /**
     * Field maps column OPTIMIST_LOCK of table CENOPE_INGE_CONFIG_INDISP
     */
    private long optimistLock;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean optimistLockNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean optimistLockModified = false;
    /**
     * Field maps column COD_NODO_ASOCIADO of table CENOPE_INGE_CONFIG_INDISP
     */
    private String codNodoAsociado;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean codNodoAsociadoNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean codNodoAsociadoModified = false;
    /**
     * Field maps column ID_EMPRESA of table CENOPE_INGE_CONFIG_INDISP
     */
    private String idEmpresa;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean idEmpresaNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean idEmpresaModified = false;
    /**
     * Field maps column COD_AGENTE of table CENOPE_INGE_CONFIG_INDISP
     */
    private String codAgente;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean codAgenteNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean codAgenteModified = false;
    /**
     * Field maps column DIR_IP_SERV_OS of table CENOPE_INGE_CONFIG_INDISP
     */
    private String dirIpServOs;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean dirIpServOsNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean dirIpServOsModified = false;
    /**
     * Field maps column DIR_ENTRADA_OS of table CENOPE_INGE_CONFIG_INDISP
     */
    private String dirEntradaOs;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean dirEntradaOsNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean dirEntradaOsModified = false;
    /**
     * Field maps column DIR_SALIDA_OS of table CENOPE_INGE_CONFIG_INDISP
     */
    private String dirSalidaOs;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean dirSalidaOsNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean dirSalidaOsModified = false;
    /**
     * Field maps column LOGIN of table CENOPE_INGE_CONFIG_INDISP
     */
    private String login;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean loginNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean loginModified = false;
    /**
     * Field maps column PASSWORD of table CENOPE_INGE_CONFIG_INDISP
     */
    private String password;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean passwordNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean passwordModified = false;
    /**
     * Field maps column PORT of table CENOPE_INGE_CONFIG_INDISP
     */
    private long port;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean portNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean portModified = false;
    /**
     * Field maps column SUJ_MERC_COD_INDISP of table CENOPE_INGE_CONFIG_INDISP
     */
    private String sujMercCodIndisp;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean sujMercCodIndispNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean sujMercCodIndispModified = false;
    /**
     * Field maps column XML of table CENOPE_INGE_CONFIG_INDISP
     */
    private String xml;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean xmlNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean xmlModified = false;
    /**
     * Field maps column COD_REMITENTE of table CENOPE_INGE_CONFIG_INDISP
     */
    private String codRemitente;
    /**
     * Value defined by programmer when data of column is null
     */
    private boolean codRemitenteNull = true;
    /**
     * Value defined by programmer when data of column is modified
     */
    private boolean codRemitenteModified = false;

    /**
     * Gets value of Field idIngeConfigIndisp
     * @return Field idIngeConfigIndisp
     */
    public long getIdIngeConfigIndisp() {
        return idIngeConfigIndisp;
    }

    /**
     * Sets value of Field idIngeConfigIndisp
     * @param _idIngeConfigIndisp Value of field
     */
    public void setIdIngeConfigIndisp(long _idIngeConfigIndisp) {
        idIngeConfigIndisp = _idIngeConfigIndisp;
        idIngeConfigIndispModified = true;
        idIngeConfigIndispNull = false;
    }

    /**
     * Sets Null to Field idIngeConfigIndisp
     */
    public void setNullIdIngeConfigIndisp() {
        idIngeConfigIndisp = 0;
        idIngeConfigIndispModified = true;
        idIngeConfigIndispNull = true;
    }

    /**
     * Sumarize the data of column Field idIngeConfigIndisp in the tuples defined with the condition of "where"
     * @param _connection Connection to database
     * @param _where Condition of table to sumarize the data of column
     * @return Summary of the fields
     * @throws SQLException Database Error
     */
    public static double sumIdIngeConfigIndisp(Connection _connection, String _where) throws SQLException {
        return sumatoryByCriteria(_connection, _where, "ID_INGE_CONFIG_INDISP");
    }

    /**
     * Gets if value of Field idIngeConfigIndisp is null
     * @return If value of Field idIngeConfigIndisp is null
     */
    public boolean isNullIdIngeConfigIndisp() {
        return idIngeConfigIndispNull;
    }

    /**
     * Gets value of Field codUsuarioAct
     * @return Field codUsuarioAct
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
     * Sets value of Field codUsuarioAct
     * @param _codUsuarioAct Value of field
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Sets Null to Field codUsuarioAct
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * Gets if value of Field codUsuarioAct is null
     * @return If value of Field codUsuarioAct is null
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * Gets value of Field fecHorAct
     * @return Field fecHorAct
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Sets value of Field fecHorAct
     * @param _fecHorAct Value of field
     */
    public void setFecHorAct(Date _fecHorAct) {
        _fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    /**
     * Sets value of Field fecHorAct with extended precision
     * @param _fecHorAct Value of field
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Sets Null to Field fecHorAct
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Gets if value of Field fecHorAct is null
     * @return If value of Field fecHorAct is null
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Gets value of Field optimistLock
     * @return Field optimistLock
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Sets value of Field optimistLock
     * @param _optimistLock Value of field
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Sets Null to Field optimistLock
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Sumarize the data of column Field optimistLock in the tuples defined with the condition of "where"
     * @param _connection Connection to database
     * @param _where Condition of table to sumarize the data of column
     * @return Summary of the fields
     * @throws SQLException Database Error
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumatoryByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Gets if value of Field optimistLock is null
     * @return If value of Field optimistLock is null
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Gets value of Field codNodoAsociado
     * @return Field codNodoAsociado
     */
    public String getCodNodoAsociado() {
        if (codNodoAsociado == null) {
            return "";
        }
        if (codNodoAsociado.equals("null")) {
            return "";
        }
        return codNodoAsociado;
    }

    /**
     * Sets value of Field codNodoAsociado
     * @param _codNodoAsociado Value of field
     */
    public void setCodNodoAsociado(String _codNodoAsociado) {
        codNodoAsociado = _codNodoAsociado;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = (codNodoAsociado == null);
    }

    /**
     * Sets Null to Field codNodoAsociado
     */
    public void setNullCodNodoAsociado() {
        codNodoAsociado = null;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = true;
    }

    /**
     * Gets if value of Field codNodoAsociado is null
     * @return If value of Field codNodoAsociado is null
     */
    public boolean isNullCodNodoAsociado() {
        return codNodoAsociadoNull;
    }

    /**
     * Gets value of Field idEmpresa
     * @return Field idEmpresa
     */
    public String getIdEmpresa() {
        if (idEmpresa == null) {
            return "";
        }
        if (idEmpresa.equals("null")) {
            return "";
        }
        return idEmpresa;
    }

    /**
     * Sets value of Field idEmpresa
     * @param _idEmpresa Value of field
     */
    public void setIdEmpresa(String _idEmpresa) {
        idEmpresa = _idEmpresa;
        idEmpresaModified = true;
        idEmpresaNull = (idEmpresa == null);
    }

    /**
     * Sets Null to Field idEmpresa
     */
    public void setNullIdEmpresa() {
        idEmpresa = null;
        idEmpresaModified = true;
        idEmpresaNull = true;
    }

    /**
     * Gets if value of Field idEmpresa is null
     * @return If value of Field idEmpresa is null
     */
    public boolean isNullIdEmpresa() {
        return idEmpresaNull;
    }

    /**
     * Gets value of Field codAgente
     * @return Field codAgente
     */
    public String getCodAgente() {
        if (codAgente == null) {
            return "";
        }
        if (codAgente.equals("null")) {
            return "";
        }
        return codAgente;
    }

    /**
     * Sets value of Field codAgente
     * @param _codAgente Value of field
     */
    public void setCodAgente(String _codAgente) {
        codAgente = _codAgente;
        codAgenteModified = true;
        codAgenteNull = (codAgente == null);
    }

    /**
     * Sets Null to Field codAgente
     */
    public void setNullCodAgente() {
        codAgente = null;
        codAgenteModified = true;
        codAgenteNull = true;
    }

    /**
     * Gets if value of Field codAgente is null
     * @return If value of Field codAgente is null
     */
    public boolean isNullCodAgente() {
        return codAgenteNull;
    }

    /**
     * Gets value of Field dirIpServOs
     * @return Field dirIpServOs
     */
    public String getDirIpServOs() {
        if (dirIpServOs == null) {
            return "";
        }
        if (dirIpServOs.equals("null")) {
            return "";
        }
        return dirIpServOs;
    }

    /**
     * Sets value of Field dirIpServOs
     * @param _dirIpServOs Value of field
     */
    public void setDirIpServOs(String _dirIpServOs) {
        dirIpServOs = _dirIpServOs;
        dirIpServOsModified = true;
        dirIpServOsNull = (dirIpServOs == null);
    }

    /**
     * Sets Null to Field dirIpServOs
     */
    public void setNullDirIpServOs() {
        dirIpServOs = null;
        dirIpServOsModified = true;
        dirIpServOsNull = true;
    }

    /**
     * Gets if value of Field dirIpServOs is null
     * @return If value of Field dirIpServOs is null
     */
    public boolean isNullDirIpServOs() {
        return dirIpServOsNull;
    }

    /**
     * Gets value of Field dirEntradaOs
     * @return Field dirEntradaOs
     */
    public String getDirEntradaOs() {
        if (dirEntradaOs == null) {
            return "";
        }
        if (dirEntradaOs.equals("null")) {
            return "";
        }
        return dirEntradaOs;
    }

    /**
     * Sets value of Field dirEntradaOs
     * @param _dirEntradaOs Value of field
     */
    public void setDirEntradaOs(String _dirEntradaOs) {
        dirEntradaOs = _dirEntradaOs;
        dirEntradaOsModified = true;
        dirEntradaOsNull = (dirEntradaOs == null);
    }

    /**
     * Sets Null to Field dirEntradaOs
     */
    public void setNullDirEntradaOs() {
        dirEntradaOs = null;
        dirEntradaOsModified = true;
        dirEntradaOsNull = true;
    }

    /**
     * Gets if value of Field dirEntradaOs is null
     * @return If value of Field dirEntradaOs is null
     */
    public boolean isNullDirEntradaOs() {
        return dirEntradaOsNull;
    }

    /**
     * Gets value of Field dirSalidaOs
     * @return Field dirSalidaOs
     */
    public String getDirSalidaOs() {
        if (dirSalidaOs == null) {
            return "";
        }
        if (dirSalidaOs.equals("null")) {
            return "";
        }
        return dirSalidaOs;
    }

    /**
     * Sets value of Field dirSalidaOs
     * @param _dirSalidaOs Value of field
     */
    public void setDirSalidaOs(String _dirSalidaOs) {
        dirSalidaOs = _dirSalidaOs;
        dirSalidaOsModified = true;
        dirSalidaOsNull = (dirSalidaOs == null);
    }

    /**
     * Sets Null to Field dirSalidaOs
     */
    public void setNullDirSalidaOs() {
        dirSalidaOs = null;
        dirSalidaOsModified = true;
        dirSalidaOsNull = true;
    }

    /**
     * Gets if value of Field dirSalidaOs is null
     * @return If value of Field dirSalidaOs is null
     */
    public boolean isNullDirSalidaOs() {
        return dirSalidaOsNull;
    }

    /**
     * Gets value of Field login
     * @return Field login
     */
    public String getLogin() {
        if (login == null) {
            return "";
        }
        if (login.equals("null")) {
            return "";
        }
        return login;
    }

    /**
     * Sets value of Field login
     * @param _login Value of field
     */
    public void setLogin(String _login) {
        login = _login;
        loginModified = true;
        loginNull = (login == null);
    }

    /**
     * Sets Null to Field login
     */
    public void setNullLogin() {
        login = null;
        loginModified = true;
        loginNull = true;
    }

    /**
     * Gets if value of Field login is null
     * @return If value of Field login is null
     */
    public boolean isNullLogin() {
        return loginNull;
    }

    /**
     * Gets value of Field password
     * @return Field password
     */
    public String getPassword() {
        if (password == null) {
            return "";
        }
        if (password.equals("null")) {
            return "";
        }
        return password;
    }

    /**
     * Sets value of Field password
     * @param _password Value of field
     */
    public void setPassword(String _password) {
        password = _password;
        passwordModified = true;
        passwordNull = (password == null);
    }

    /**
     * Sets Null to Field password
     */
    public void setNullPassword() {
        password = null;
        passwordModified = true;
        passwordNull = true;
    }

    /**
     * Gets if value of Field password is null
     * @return If value of Field password is null
     */
    public boolean isNullPassword() {
        return passwordNull;
    }

    /**
     * Gets value of Field port
     * @return Field port
     */
    public long getPort() {
        return port;
    }

    /**
     * Sets value of Field port
     * @param _port Value of field
     */
    public void setPort(long _port) {
        port = _port;
        portModified = true;
        portNull = false;
    }

    /**
     * Sets Null to Field port
     */
    public void setNullPort() {
        port = 0;
        portModified = true;
        portNull = true;
    }

    /**
     * Sumarize the data of column Field port in the tuples defined with the condition of "where"
     * @param _connection Connection to database
     * @param _where Condition of table to sumarize the data of column
     * @return Summary of the fields
     * @throws SQLException Database Error
     */
    public static double sumPort(Connection _connection, String _where) throws SQLException {
        return sumatoryByCriteria(_connection, _where, "PORT");
    }

    /**
     * Gets if value of Field port is null
     * @return If value of Field port is null
     */
    public boolean isNullPort() {
        return portNull;
    }

    /**
     * Gets value of Field sujMercCodIndisp
     * @return Field sujMercCodIndisp
     */
    public String getSujMercCodIndisp() {
        if (sujMercCodIndisp == null) {
            return "";
        }
        if (sujMercCodIndisp.equals("null")) {
            return "";
        }
        return sujMercCodIndisp;
    }

    /**
     * Sets value of Field sujMercCodIndisp
     * @param _sujMercCodIndisp Value of field
     */
    public void setSujMercCodIndisp(String _sujMercCodIndisp) {
        sujMercCodIndisp = _sujMercCodIndisp;
        sujMercCodIndispModified = true;
        sujMercCodIndispNull = (sujMercCodIndisp == null);
    }

    /**
     * Sets Null to Field sujMercCodIndisp
     */
    public void setNullSujMercCodIndisp() {
        sujMercCodIndisp = null;
        sujMercCodIndispModified = true;
        sujMercCodIndispNull = true;
    }

    /**
     * Gets if value of Field sujMercCodIndisp is null
     * @return If value of Field sujMercCodIndisp is null
     */
    public boolean isNullSujMercCodIndisp() {
        return sujMercCodIndispNull;
    }

    /**
     * Gets value of Field xml
     * @return Field xml
     */
    public String getXml() {
        if (xml == null) {
            return "";
        }
        if (xml.equals("null")) {
            return "";
        }
        return xml;
    }

    /**
     * Sets value of Field xml
     * @param _xml Value of field
     */
    public void setXml(String _xml) {
        xml = _xml;
        xmlModified = true;
        xmlNull = (xml == null);
    }

    /**
     * Sets Null to Field xml
     */
    public void setNullXml() {
        xml = null;
        xmlModified = true;
        xmlNull = true;
    }

    /**
     * Gets if value of Field xml is null
     * @return If value of Field xml is null
     */
    public boolean isNullXml() {
        return xmlNull;
    }

    /**
     * Gets value of Field codRemitente
     * @return Field codRemitente
     */
    public String getCodRemitente() {
        if (codRemitente == null) {
            return "";
        }
        if (codRemitente.equals("null")) {
            return "";
        }
        return codRemitente;
    }

    /**
     * Sets value of Field codRemitente
     * @param _codRemitente Value of field
     */
    public void setCodRemitente(String _codRemitente) {
        codRemitente = _codRemitente;
        codRemitenteModified = true;
        codRemitenteNull = (codRemitente == null);
    }

    /**
     * Sets Null to Field codRemitente
     */
    public void setNullCodRemitente() {
        codRemitente = null;
        codRemitenteModified = true;
        codRemitenteNull = true;
    }

    /**
     * Gets if value of Field codRemitente is null
     * @return If value of Field codRemitente is null
     */
    public boolean isNullCodRemitente() {
        return codRemitenteNull;
    }

    /**
     * Copies the actual object, but without reference. Makes a copy of all object.
     * @return A physical copy of the actual object.
     */
    public CenopeIngeConfigIndisp copy() {
        CenopeIngeConfigIndisp newObj = new CenopeIngeConfigIndisp();
        if (idIngeConfigIndispNull) {
            newObj.setNullIdIngeConfigIndisp();
        } else {
            newObj.setIdIngeConfigIndisp(getIdIngeConfigIndisp());
        }
        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (codNodoAsociadoNull) {
            newObj.setNullCodNodoAsociado();
        } else {
            newObj.setCodNodoAsociado(getCodNodoAsociado());
        }
        if (idEmpresaNull) {
            newObj.setNullIdEmpresa();
        } else {
            newObj.setIdEmpresa(getIdEmpresa());
        }
        if (codAgenteNull) {
            newObj.setNullCodAgente();
        } else {
            newObj.setCodAgente(getCodAgente());
        }
        if (dirIpServOsNull) {
            newObj.setNullDirIpServOs();
        } else {
            newObj.setDirIpServOs(getDirIpServOs());
        }
        if (dirEntradaOsNull) {
            newObj.setNullDirEntradaOs();
        } else {
            newObj.setDirEntradaOs(getDirEntradaOs());
        }
        if (dirSalidaOsNull) {
            newObj.setNullDirSalidaOs();
        } else {
            newObj.setDirSalidaOs(getDirSalidaOs());
        }
        if (loginNull) {
            newObj.setNullLogin();
        } else {
            newObj.setLogin(getLogin());
        }
        if (passwordNull) {
            newObj.setNullPassword();
        } else {
            newObj.setPassword(getPassword());
        }
        if (portNull) {
            newObj.setNullPort();
        } else {
            newObj.setPort(getPort());
        }
        if (sujMercCodIndispNull) {
            newObj.setNullSujMercCodIndisp();
        } else {
            newObj.setSujMercCodIndisp(getSujMercCodIndisp());
        }
        if (xmlNull) {
            newObj.setNullXml();
        } else {
            newObj.setXml(getXml());
        }
        if (codRemitenteNull) {
            newObj.setNullCodRemitente();
        } else {
            newObj.setCodRemitente(getCodRemitente());
        }
        return newObj;
    }

    /**
     * Reset the values of all of the modified fields to the initial value.
     */
    protected void resetModifiedFlags() {
        idIngeConfigIndispModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        codNodoAsociadoModified = false;
        idEmpresaModified = false;
        codAgenteModified = false;
        dirIpServOsModified = false;
        dirEntradaOsModified = false;
        dirSalidaOsModified = false;
        loginModified = false;
        passwordModified = false;
        portModified = false;
        sujMercCodIndispModified = false;
        xmlModified = false;
        codRemitenteModified = false;
    }

    /**
     * Set the values of all of the modified fields to true.
     */
    protected void setModifiedFlags() {
        idIngeConfigIndispModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        codNodoAsociadoModified = true;
        idEmpresaModified = true;
        codAgenteModified = true;
        dirIpServOsModified = true;
        dirEntradaOsModified = true;
        dirSalidaOsModified = true;
        loginModified = true;
        passwordModified = true;
        portModified = true;
        sujMercCodIndispModified = true;
        xmlModified = true;
        codRemitenteModified = true;
    }

    /**
     * Save actual map to Database inserting a new register
     * @param _connection Connection to database
     * @return If action was success
     * @throws SQLException Database Error
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(238);
        StringBuffer strValues = new StringBuffer(48);
        char cFirstTime = ' ';//To know if is the first time
        if (idIngeConfigIndispModified) {
            strColumns.append(cFirstTime).append('"').append("ID_INGE_CONFIG_INDISP").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codNodoAsociadoModified) {
            strColumns.append(cFirstTime).append('"').append("COD_NODO_ASOCIADO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idEmpresaModified) {
            strColumns.append(cFirstTime).append('"').append("ID_EMPRESA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codAgenteModified) {
            strColumns.append(cFirstTime).append('"').append("COD_AGENTE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (dirIpServOsModified) {
            strColumns.append(cFirstTime).append('"').append("DIR_IP_SERV_OS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (dirEntradaOsModified) {
            strColumns.append(cFirstTime).append('"').append("DIR_ENTRADA_OS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (dirSalidaOsModified) {
            strColumns.append(cFirstTime).append('"').append("DIR_SALIDA_OS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (loginModified) {
            strColumns.append(cFirstTime).append('"').append("LOGIN").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (passwordModified) {
            strColumns.append(cFirstTime).append('"').append("PASSWORD").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (portModified) {
            strColumns.append(cFirstTime).append('"').append("PORT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (sujMercCodIndispModified) {
            strColumns.append(cFirstTime).append('"').append("SUJ_MERC_COD_INDISP").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (xmlModified) {
            strColumns.append(cFirstTime).append('"').append("XML").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codRemitenteModified) {
            strColumns.append(cFirstTime).append('"').append("COD_REMITENTE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_INGE_CONFIG_INDISP(").append(strColumns).append(") VALUES (").append(strValues).append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idIngeConfigIndispModified) {
                if (idIngeConfigIndispNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idIngeConfigIndisp);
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
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (codNodoAsociadoModified) {
                if (codNodoAsociadoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codNodoAsociado);
                }
                iIndex++;
            }
            if (idEmpresaModified) {
                if (idEmpresaNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, idEmpresa);
                }
                iIndex++;
            }
            if (codAgenteModified) {
                if (codAgenteNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codAgente);
                }
                iIndex++;
            }
            if (dirIpServOsModified) {
                if (dirIpServOsNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, dirIpServOs);
                }
                iIndex++;
            }
            if (dirEntradaOsModified) {
                if (dirEntradaOsNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, dirEntradaOs);
                }
                iIndex++;
            }
            if (dirSalidaOsModified) {
                if (dirSalidaOsNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, dirSalidaOs);
                }
                iIndex++;
            }
            if (loginModified) {
                if (loginNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, login);
                }
                iIndex++;
            }
            if (passwordModified) {
                if (passwordNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, password);
                }
                iIndex++;
            }
            if (portModified) {
                if (portNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, port);
                }
                iIndex++;
            }
            if (sujMercCodIndispModified) {
                if (sujMercCodIndispNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, sujMercCodIndisp);
                }
                iIndex++;
            }
            if (xmlModified) {
                if (xmlNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, xml);
                }
                iIndex++;
            }
            if (codRemitenteModified) {
                if (codRemitenteNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codRemitente);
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
     * Save actual map to Database inserting a new register
     * It always inserts all fields
     * @param _connection Connection to database
     * @return If action was success
     * @throws SQLException Database Error
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idIngeConfigIndispNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idIngeConfigIndisp);
            }
            iIndex++;
            if (codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if (fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (codNodoAsociadoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codNodoAsociado);
            }
            iIndex++;
            if (idEmpresaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, idEmpresa);
            }
            iIndex++;
            if (codAgenteNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codAgente);
            }
            iIndex++;
            if (dirIpServOsNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, dirIpServOs);
            }
            iIndex++;
            if (dirEntradaOsNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, dirEntradaOs);
            }
            iIndex++;
            if (dirSalidaOsNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, dirSalidaOs);
            }
            iIndex++;
            if (loginNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, login);
            }
            iIndex++;
            if (passwordNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, password);
            }
            iIndex++;
            if (portNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, port);
            }
            iIndex++;
            if (sujMercCodIndispNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, sujMercCodIndisp);
            }
            iIndex++;
            if (xmlNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, xml);
            }
            iIndex++;
            if (codRemitenteNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codRemitente);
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
     * Save actual map to Database updating an existing register
     * @param _connection Connection to database
     * @return If action was success
     * @throws SQLException Database Error
     * @throws GcgcCorruptedRegisterException Project implemented exception
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(270);
        char cFirstTime = ' ';//To know if is the first time
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if (idIngeConfigIndispModified) {
            strSet.append(cFirstTime).append("ID_INGE_CONFIG_INDISP").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) {
            strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codNodoAsociadoModified) {
            strSet.append(cFirstTime).append("COD_NODO_ASOCIADO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idEmpresaModified) {
            strSet.append(cFirstTime).append("ID_EMPRESA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codAgenteModified) {
            strSet.append(cFirstTime).append("COD_AGENTE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (dirIpServOsModified) {
            strSet.append(cFirstTime).append("DIR_IP_SERV_OS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (dirEntradaOsModified) {
            strSet.append(cFirstTime).append("DIR_ENTRADA_OS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (dirSalidaOsModified) {
            strSet.append(cFirstTime).append("DIR_SALIDA_OS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (loginModified) {
            strSet.append(cFirstTime).append("LOGIN").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (passwordModified) {
            strSet.append(cFirstTime).append("PASSWORD").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (portModified) {
            strSet.append(cFirstTime).append("PORT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (sujMercCodIndispModified) {
            strSet.append(cFirstTime).append("SUJ_MERC_COD_INDISP").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (xmlModified) {
            strSet.append(cFirstTime).append("XML").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codRemitenteModified) {
            strSet.append(cFirstTime).append("COD_REMITENTE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(87 + strSet.length());
            strSentence.append("UPDATE CENOPE_INGE_CONFIG_INDISP SET ").append(strSet).append(" WHERE ID_INGE_CONFIG_INDISP=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idIngeConfigIndispModified) {
                    if (idIngeConfigIndispNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idIngeConfigIndisp);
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
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (codNodoAsociadoModified) {
                    if (codNodoAsociadoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codNodoAsociado);
                    }
                    iIndex++;
                }
                if (idEmpresaModified) {
                    if (idEmpresaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, idEmpresa);
                    }
                    iIndex++;
                }
                if (codAgenteModified) {
                    if (codAgenteNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codAgente);
                    }
                    iIndex++;
                }
                if (dirIpServOsModified) {
                    if (dirIpServOsNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, dirIpServOs);
                    }
                    iIndex++;
                }
                if (dirEntradaOsModified) {
                    if (dirEntradaOsNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, dirEntradaOs);
                    }
                    iIndex++;
                }
                if (dirSalidaOsModified) {
                    if (dirSalidaOsNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, dirSalidaOs);
                    }
                    iIndex++;
                }
                if (loginModified) {
                    if (loginNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, login);
                    }
                    iIndex++;
                }
                if (passwordModified) {
                    if (passwordNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, password);
                    }
                    iIndex++;
                }
                if (portModified) {
                    if (portNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, port);
                    }
                    iIndex++;
                }
                if (sujMercCodIndispModified) {
                    if (sujMercCodIndispNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, sujMercCodIndisp);
                    }
                    iIndex++;
                }
                if (xmlModified) {
                    if (xmlNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, xml);
                    }
                    iIndex++;
                }
                if (codRemitenteModified) {
                    if (codRemitenteNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codRemitente);
                    }
                    iIndex++;
                }
                if (optimistLock < 99L) {
                    lNextOptimistLock = optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idIngeConfigIndisp);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_CONFIG_INDISP");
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
     * Deletes the existing register in Database
     * @param _connection Connection to database
     * @return If action was success
     * @throws SQLException Database Error
     * @throws GcgcCorruptedRegisterException Project implemented exception
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idIngeConfigIndisp);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_CONFIG_INDISP");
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
     * Reads data of table and loads them in an object of dao
     * @param _connection Connection to database
     * @param _idIngeConfigIndisp Value of field defined
     * @return Object of ref filled with data of table or null if register doesn't exists
     * @throws SQLException Database Error
     */
    public static CenopeIngeConfigIndisp read(Connection _connection, long _idIngeConfigIndisp) throws SQLException {
        CenopeIngeConfigIndisp refCenopeIngeConfigIndisp = new CenopeIngeConfigIndisp();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idIngeConfigIndisp);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeIngeConfigIndisp.loadResultSet(rs);
        } else {
            refCenopeIngeConfigIndisp = null;
        }
        ps.close();
        return refCenopeIngeConfigIndisp;
    }

    /**
     * Fill the class with the data present in the ResultSet
     * @param _rs ResultSet with data of the reading
     * @throws SQLException Exception of the Database
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idIngeConfigIndisp = _rs.getLong("ID_INGE_CONFIG_INDISP");
        idIngeConfigIndispNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        codNodoAsociadoNull = _rs.wasNull();
        idEmpresa = _rs.getString("ID_EMPRESA");
        idEmpresaNull = _rs.wasNull();
        codAgente = _rs.getString("COD_AGENTE");
        codAgenteNull = _rs.wasNull();
        dirIpServOs = _rs.getString("DIR_IP_SERV_OS");
        dirIpServOsNull = _rs.wasNull();
        dirEntradaOs = _rs.getString("DIR_ENTRADA_OS");
        dirEntradaOsNull = _rs.wasNull();
        dirSalidaOs = _rs.getString("DIR_SALIDA_OS");
        dirSalidaOsNull = _rs.wasNull();
        login = _rs.getString("LOGIN");
        loginNull = _rs.wasNull();
        password = _rs.getString("PASSWORD");
        passwordNull = _rs.wasNull();
        port = _rs.getLong("PORT");
        portNull = _rs.wasNull();
        sujMercCodIndisp = _rs.getString("SUJ_MERC_COD_INDISP");
        sujMercCodIndispNull = _rs.wasNull();
        xml = _rs.getString("XML");
        xmlNull = _rs.wasNull();
        codRemitente = _rs.getString("COD_REMITENTE");
        codRemitenteNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Search all elements in the table in database that match with the criteria
     * @param _connection Database Connection
     * @param _where Condition of the search
     * @param _sort Sort to apply in the search
     * @return Vector with all elements of table
     * @throws SQLException Exception of the Database
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_INGE_CONFIG_INDISP ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeIngeConfigIndispes = new Vector();
        while (ls_rs.next()) {
            CenopeIngeConfigIndisp myCenopeIngeConfigIndisp = new CenopeIngeConfigIndisp();
            myCenopeIngeConfigIndisp.loadResultSet(ls_rs);
            myCenopeIngeConfigIndispes.addElement(myCenopeIngeConfigIndisp);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeIngeConfigIndispes;
    }

    /**
     * Search all elements in the table in database that match with the criteria
     * @param _connection Database Connection
     * @param _where Condition of the search
     * @param _sort Sort to apply in the search
     * @return Iterator over all matching elements of table
     * @throws SQLException Database Exception
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_INGE_CONFIG_INDISP ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeIngeConfigIndispes = new SQLIterator(ls_rs);
        return itCenopeIngeConfigIndispes;
    }

    /**
     * Informe the count of records present in the table in database that match with the criteria
     * @param _connection Database Connection
     * @param _where Condition of the search
     * @return Count of the records
     * @throws SQLException Exception of the Database
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_CONFIG_INDISP ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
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
     * Sums the field indicated in the records of the table that match the criteria
     * @param _connection Database Connection
     * @param _where Condition of the search
     * @param _columnName Column to summarize
     * @return Sum of the field
     * @throws SQLException Exception of the Database
     */
    private static double sumatoryByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_CONFIG_INDISP ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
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
     * Execute a function in database in a criteria
     * @param _connection Database Connection
     * @param _where Condition of the search
     * @param _columnName Column to operate
     * @param _function Function to apply
     * @return Result of the function
     * @throws SQLException Exception of the Database
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_CONFIG_INDISP ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Gets the maximum value of the field indicated in the records of the table that match the criteria
     * @param _connection Database Connection
     * @param _where Condition of the search
     * @param _columnName Column to evaluate
     * @return Maximum value of the field
     * @throws SQLException Exception of the Database
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Gets the minimum value of the field indicated in the records of the table that match the criteria
     * @param _connection Database Connection
     * @param _where Condition of the search
     * @param _columnName Column to evaluate
     * @return Minimum value of the field
     * @throws SQLException Exception of the Database
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Generates a new id of the table and assign it to idIngeConfigIndisp with a transaccion
     * @param _connection Database Connection
     * @throws SQLException Database Exception
     */
    public void newId(Connection _connection) throws SQLException {
        SequenceGeneratorManager sgm = SequenceGeneratorManager.getInstance();
        setIdIngeConfigIndisp(sgm.getDefaultGenerator().getSequence("cenope_seq_inge_config_indisp", this.getClass().getName(), _connection));
    }

    /**
     * Generates a new id of the table and assign it to idIngeConfigIndisp
     * @throws SQLException Database Exception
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

    /**
     * Implementation of ISQLIterator over an SQL ResultSet
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeIngeConfigIndisp myCenopeIngeConfigIndisp = new CenopeIngeConfigIndisp();
                myCenopeIngeConfigIndisp.loadResultSet(rs);
                ne = rs.next();
                return myCenopeIngeConfigIndisp;
            } else {
                throw new NoSuchElementException();
            }
        }

        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
