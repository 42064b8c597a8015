package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeDeliJefeTrabajo {

    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DELI_JEFE_TRABAJO(ID_DELI_JEFE_TRABAJO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_DELI_DESCARGOS,NUMERO,NOMBRE,EMPRESA,TELEFONO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    
    private static final String SQL_DELETE = "DELETE FROM CENOPE_DELI_JEFE_TRABAJO WHERE ID_DELI_JEFE_TRABAJO=? AND OPTIMIST_LOCK=?";
    
    private static final String SQL_READ = "SELECT * FROM CENOPE_DELI_JEFE_TRABAJO WHERE ID_DELI_JEFE_TRABAJO=?";
    
    
    /**
     * Attribute for field DELI_JEFE_TRABAJO.ID_DELI_JEFE_TRABAJO
     */
    private long idDeliJefeTrabajo;
    /**
     * Flag to know if the field idDeliJefeTrabajo is null
     */
    private boolean idDeliJefeTrabajoNull = true;
    /**
     * Flag to keep track of changes in field ID_DELI_JEFE_TRABAJO
     */
    private boolean idDeliJefeTrabajoModified = false;
    
    /**
     * Attribute for field DELI_JEFE_TRABAJO.UPDATE_PROGRAM
     */
    private String updateProgram;
    /**
     * Flag to know if the field updateProgram is null
     */
    private boolean updateProgramNull = true;
    /**
     * Flag to keep track of changes in field UPDATE_PROGRAM
     */
    private boolean updateProgramModified = false;
    
    /**
     * Attribute for field DELI_JEFE_TRABAJO.UPDATE_USER
     */
    private String updateUser;
    /**
     * Flag to know if the field updateUser is null
     */
    private boolean updateUserNull = true;
    /**
     * Flag to keep track of changes in field UPDATE_USER
     */
    private boolean updateUserModified = false;
    
    /**
     * Attribute for field DELI_JEFE_TRABAJO.CREATE_DATE
     */
    private java.sql.Date createDate;
    /**
     * Flag to know if the field createDate is null
     */
    private boolean createDateNull = true;
    /**
     * Flag to keep track of changes in field CREATE_DATE
     */
    private boolean createDateModified = false;
    
    /**
     * Attribute for field DELI_JEFE_TRABAJO.UPDATE_DATE
     */
    private java.sql.Date updateDate;
    /**
     * Flag to know if the field updateDate is null
     */
    private boolean updateDateNull = true;
    /**
     * Flag to keep track of changes in field UPDATE_DATE
     */
    private boolean updateDateModified = false;
    
    /**
     * Attribute for field DELI_JEFE_TRABAJO.OPTIMIST_LOCK
     */
    private long optimistLock;
    /**
     * Flag to know if the field optimistLock is null
     */
    private boolean optimistLockNull = true;
    /**
     * Flag to keep track of changes in field OPTIMIST_LOCK
     */
    private boolean optimistLockModified = false;
    
    /**
     * Attribute for field ID_DELI_DESCARGOS
     */
    private long idDeliDescargos;
    /**
     * Flag to know if the field idDeliDescargos is null
     */
    private boolean idDeliDescargosNull = true;
    /**
     * Flag to keep track of changes in field ID_DELI_DESCARGOS
     */
    private boolean idDeliDescargosModified = false;
    
    /**
     * Attribute for field NUMERO
     */
    private long numero;
    /**
     * Flag to know if the field numero is null
     */
    private boolean numeroNull = true;
    /**
     * Flag to keep track of changes in field NUMERO
     */
    private boolean numeroModified = false;
    
    /**
     * Attribute for field NOMBRE
     */
    private String nombre;
    /**
     * Flag to know if the field nombre is null
     */
    private boolean nombreNull = true;
    /**
     * Flag to keep track of changes in field NOMBRE
     */
    private boolean nombreModified = false;
    
    /**
     * Attribute for field EMPRESA
     */
    private String empresa;
    /**
     * Flag to know if the field empresa is null
     */
    private boolean empresaNull = true;
    /**
     * Flag to keep track of changes in field EMPRESA
     */
    private boolean empresaModified = false;
    
    /**
     * Attribute for field TELEFONO
     */
    private String telefono;
    /**
     * Flag to know if the field telefono is null
     */
    private boolean telefonoNull = true;
    /**
     * Flag to keep track of changes in field TELEFONO
     */
    private boolean telefonoModified = false;
    

    /**
     * Creates an empty instance of CenopeDeliJefeTrabajo
     */
    public CenopeDeliJefeTrabajo() {
        super();
    }

    
    /**
     * Get the value of idDeliJefeTrabajo
     *
     */
    public long getIdDeliJefeTrabajo() {
        return idDeliJefeTrabajo;
    }
    /**
     * Set the value of idDeliJefeTrabajo
     *
     */
    public void setIdDeliJefeTrabajo(long _idDeliJefeTrabajo) {
        this.idDeliJefeTrabajo = _idDeliJefeTrabajo;
        this.idDeliJefeTrabajoModified = true;
        this.idDeliJefeTrabajoNull = false;
    }
    
    /**
     * To set null to the attribute idDeliJefeTrabajo
     */
    public void setNullIdDeliJefeTrabajo() {
        this.idDeliJefeTrabajo = 0;
        this.idDeliJefeTrabajoModified = true;
        this.idDeliJefeTrabajoNull = true;
    }
    
    /**
     * To get the sumatory of field idDeliJefeTrabajo
     */
     public static double sumIdDeliJefeTrabajo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DELI_JEFE_TRABAJO");
    }
    
    /**
     * To know if the field idDeliJefeTrabajo is null
     *
     * @return <code>true</code> if the field idDeliJefeTrabajo is null, <code>false</code> otherwise.
     */     
    public boolean isNullIdDeliJefeTrabajo() {
        return idDeliJefeTrabajoNull;
    }
    
    /**
     * Get the value of updateProgram
     *
     */
    public String getUpdateProgram() {
        if (updateProgram == null)
            return "";
        if (updateProgram.equals("null"))
            return "";
        return updateProgram;
    }
    /**
     * Set the value of updateProgram
     *
     */
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = (updateProgram == null);
    }
    
    /**
     * To set null to the attribute updateProgram
     */
    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }
    
    /**
     * To know if the field updateProgram is null
     *
     * @return <code>true</code> if the field updateProgram is null, <code>false</code> otherwise.
     */     
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }
    
    /**
     * Get the value of updateUser
     *
     */
    public String getUpdateUser() {
        if (updateUser == null)
            return "";
        if (updateUser.equals("null"))
            return "";
        return updateUser;
    }
    /**
     * Set the value of updateUser
     *
     */
    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (updateUser == null);
    }
    
    /**
     * To set null to the attribute updateUser
     */
    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }
    
    /**
     * To know if the field updateUser is null
     *
     * @return <code>true</code> if the field updateUser is null, <code>false</code> otherwise.
     */     
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }
    
    /**
     * Get the value of createDate
     *
     */
    public java.sql.Date getCreateDate() {
        return createDate;
    }
    /**
     * Set the value of createDate
     *
     */
    public void setCreateDate(java.sql.Date _createDate) {
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.createDateModified = true;
        this.createDateNull = (createDate == null);
    }
    
    /**
     * Set the value of createDate
     *
     */
    public void setCreateDateExtended(java.sql.Date _createDate) {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = (createDate == null);
    }
    
    /**
     * To set null to the attribute createDate
     */
    public void setNullCreateDate() {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }
    
    /**
     * To know if the field createDate is null
     *
     * @return <code>true</code> if the field createDate is null, <code>false</code> otherwise.
     */     
    public boolean isNullCreateDate() {
        return createDateNull;
    }
    
    /**
     * Get the value of updateDate
     *
     */
    public java.sql.Date getUpdateDate() {
        return updateDate;
    }
    /**
     * Set the value of updateDate
     *
     */
    public void setUpdateDate(java.sql.Date _updateDate) {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull = (updateDate == null);
    }
    
    /**
     * Set the value of updateDate
     *
     */
    public void setUpdateDateExtended(java.sql.Date _updateDate) {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = (updateDate == null);
    }
    
    /**
     * To set null to the attribute updateDate
     */
    public void setNullUpdateDate() {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull = true;
    }
    
    /**
     * To know if the field updateDate is null
     *
     * @return <code>true</code> if the field updateDate is null, <code>false</code> otherwise.
     */     
    public boolean isNullUpdateDate() {
        return updateDateNull;
    }
    
    /**
     * Get the value of optimistLock
     *
     */
    public long getOptimistLock() {
        return optimistLock;
    }
    /**
     * Set the value of optimistLock
     *
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }
    
    /**
     * To set null to the attribute optimistLock
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }
    
    /**
     * To get the sumatory of field optimistLock
     */
     public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    
    /**
     * To know if the field optimistLock is null
     *
     * @return <code>true</code> if the field optimistLock is null, <code>false</code> otherwise.
     */     
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }
    
    /**
     * Get the value of idDeliDescargos
     *
     */
    public long getIdDeliDescargos() {
        return idDeliDescargos;
    }
    /**
     * Set the value of idDeliDescargos
     *
     */
    public void setIdDeliDescargos(long _idDeliDescargos) {
        this.idDeliDescargos = _idDeliDescargos;
        this.idDeliDescargosModified = true;
        this.idDeliDescargosNull = false;
    }
    
    /**
     * To set null to the attribute idDeliDescargos
     */
    public void setNullIdDeliDescargos() {
        this.idDeliDescargos = 0;
        this.idDeliDescargosModified = true;
        this.idDeliDescargosNull = true;
    }
    
    /**
     * To get the sumatory of field idDeliDescargos
     */
     public static double sumIdDeliDescargos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DELI_DESCARGOS");
    }
    
    /**
     * To know if the field idDeliDescargos is null
     *
     * @return <code>true</code> if the field idDeliDescargos is null, <code>false</code> otherwise.
     */     
    public boolean isNullIdDeliDescargos() {
        return idDeliDescargosNull;
    }
    
    /**
     * Get the value of numero
     *
     */
    public long getNumero() {
        return numero;
    }
    /**
     * Set the value of numero
     *
     */
    public void setNumero(long _numero) {
        this.numero = _numero;
        this.numeroModified = true;
        this.numeroNull = false;
    }
    
    /**
     * To set null to the attribute numero
     */
    public void setNullNumero() {
        this.numero = 0;
        this.numeroModified = true;
        this.numeroNull = true;
    }
    
    /**
     * To get the sumatory of field numero
     */
     public static double sumNumero(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUMERO");
    }
    
    /**
     * To know if the field numero is null
     *
     * @return <code>true</code> if the field numero is null, <code>false</code> otherwise.
     */     
    public boolean isNullNumero() {
        return numeroNull;
    }
    
    /**
     * Get the value of nombre
     *
     */
    public String getNombre() {
        if (nombre == null)
            return "";
        if (nombre.equals("null"))
            return "";
        return nombre;
    }
    /**
     * Set the value of nombre
     *
     */
    public void setNombre(String _nombre) {
        this.nombre = _nombre;
        this.nombreModified = true;
        this.nombreNull = (nombre == null);
    }
    
    /**
     * To set null to the attribute nombre
     */
    public void setNullNombre() {
        this.nombre = null;
        this.nombreModified = true;
        this.nombreNull = true;
    }
    
    /**
     * To know if the field nombre is null
     *
     * @return <code>true</code> if the field nombre is null, <code>false</code> otherwise.
     */     
    public boolean isNullNombre() {
        return nombreNull;
    }
    
    /**
     * Get the value of empresa
     *
     */
    public String getEmpresa() {
        if (empresa == null)
            return "";
        if (empresa.equals("null"))
            return "";
        return empresa;
    }
    /**
     * Set the value of empresa
     *
     */
    public void setEmpresa(String _empresa) {
        this.empresa = _empresa;
        this.empresaModified = true;
        this.empresaNull = (empresa == null);
    }
    
    /**
     * To set null to the attribute empresa
     */
    public void setNullEmpresa() {
        this.empresa = null;
        this.empresaModified = true;
        this.empresaNull = true;
    }
    
    /**
     * To know if the field empresa is null
     *
     * @return <code>true</code> if the field empresa is null, <code>false</code> otherwise.
     */     
    public boolean isNullEmpresa() {
        return empresaNull;
    }
    
    /**
     * Get the value of telefono
     *
     */
    public String getTelefono() {
        if (telefono == null)
            return "";
        if (telefono.equals("null"))
            return "";
        return telefono;
    }
    /**
     * Set the value of telefono
     *
     */
    public void setTelefono(String _telefono) {
        this.telefono = _telefono;
        this.telefonoModified = true;
        this.telefonoNull = (telefono == null);
    }
    
    /**
     * To set null to the attribute telefono
     */
    public void setNullTelefono() {
        this.telefono = null;
        this.telefonoModified = true;
        this.telefonoNull = true;
    }
    
    /**
     * To know if the field telefono is null
     *
     * @return <code>true</code> if the field telefono is null, <code>false</code> otherwise.
     */     
    public boolean isNullTelefono() {
        return telefonoNull;
    }
    
    
    /**
     * Clone this CenopeDeliJefeTrabajo.
     *
     * @return CenopeDeliJefeTrabajo a copy of this CenopeDeliJefeTrabajo.
     */
    public CenopeDeliJefeTrabajo copy() {
        CenopeDeliJefeTrabajo newObj = new CenopeDeliJefeTrabajo();
    
        if (this.idDeliJefeTrabajoNull)
            newObj.setNullIdDeliJefeTrabajo();
        else
            newObj.setIdDeliJefeTrabajo(this.getIdDeliJefeTrabajo());
        if (this.updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(this.getUpdateProgram());
        if (this.updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(this.getUpdateUser());
        if (this.createDateNull)
            newObj.setNullCreateDate();
        else
            newObj.setCreateDateExtended(this.getCreateDate());
        if (this.updateDateNull)
            newObj.setNullUpdateDate();
        else
            newObj.setUpdateDateExtended(this.getUpdateDate());
        if (this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        if (this.idDeliDescargosNull)
            newObj.setNullIdDeliDescargos();
        else
            newObj.setIdDeliDescargos(this.getIdDeliDescargos());
        if (this.numeroNull)
            newObj.setNullNumero();
        else
            newObj.setNumero(this.getNumero());
        if (this.nombreNull)
            newObj.setNullNombre();
        else
            newObj.setNombre(this.getNombre());
        if (this.empresaNull)
            newObj.setNullEmpresa();
        else
            newObj.setEmpresa(this.getEmpresa());
        if (this.telefonoNull)
            newObj.setNullTelefono();
        else
            newObj.setTelefono(this.getTelefono());
        return newObj;
    }
    
    
    /**
     * This method is to report that the instance has been updated from the database
     */
    protected void resetModifiedFlags() {
        this.idDeliJefeTrabajoModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
        this.optimistLockModified = false;
        this.idDeliDescargosModified = false;
        this.numeroModified = false;
        this.nombreModified = false;
        this.empresaModified = false;
        this.telefonoModified = false;
    }

    /**
     * This method is to report that all the fields of the instance has been modified
     */
    protected void setModifiedFlags() {
        this.idDeliJefeTrabajoModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
        this.optimistLockModified = true;
        this.idDeliDescargosModified = true;
        this.numeroModified = true;
        this.nombreModified = true;
        this.empresaModified = true;
        this.telefonoModified = true;
    }

    /**
     * Persist this entity in a data base
     * @return true when all ok
     */
    public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
        // build the sentence
        StringBuffer strColumns = new StringBuffer(157);
        StringBuffer strValues = new StringBuffer(33);
        char cFirstTime = ' ';
        if (this.idDeliJefeTrabajoModified) {
            strColumns.append(cFirstTime).append('"').append("ID_DELI_JEFE_TRABAJO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.updateProgramModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.updateUserModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.createDateModified) {
            strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.updateDateModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.idDeliDescargosModified) {
            strColumns.append(cFirstTime).append('"').append("ID_DELI_DESCARGOS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.numeroModified) {
            strColumns.append(cFirstTime).append('"').append("NUMERO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.nombreModified) {
            strColumns.append(cFirstTime).append('"').append("NOMBRE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.empresaModified) {
            strColumns.append(cFirstTime).append('"').append("EMPRESA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.telefonoModified) {
            strColumns.append(cFirstTime).append('"').append("TELEFONO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_DELI_JEFE_TRABAJO(").append(strColumns).append(") VALUES (").append(strValues).append(")");
        java.sql.PreparedStatement ps = null;
        try {
            int iIndex = 1;
            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idDeliJefeTrabajoModified) {
                if (this.idDeliJefeTrabajoNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idDeliJefeTrabajo);
                iIndex++;
            }
            if (this.updateProgramModified) {
                if (this.updateProgramNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.updateProgram);
                iIndex++;
            }
            if (this.updateUserModified) {
                if (this.updateUserNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.updateUser);
                iIndex++;
            }
            if (this.createDateModified) {
                if (this.createDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
                iIndex++;
            }
            if (this.updateDateModified) {
                if (this.updateDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
                iIndex++;
            }
            if (this.idDeliDescargosModified) {
                if (this.idDeliDescargosNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idDeliDescargos);
                iIndex++;
            }
            if (this.numeroModified) {
                if (this.numeroNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.numero);
                iIndex++;
            }
            if (this.nombreModified) {
                if (this.nombreNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.nombre);
                iIndex++;
            }
            if (this.empresaModified) {
                if (this.empresaNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.empresa);
                iIndex++;
            }
            if (this.telefonoModified) {
                if (this.telefonoNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.telefono);
                iIndex++;
            }
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Persist all the fields of this entity in a data base
     *
     * @return true when all ok
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        try {
            int iIndex = 1;
            ps  = _connection.prepareStatement(SQL_INSERT_ALL);
            if (this.idDeliJefeTrabajoNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idDeliJefeTrabajo);
            iIndex++;
            if (this.updateProgramNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, this.updateProgram);
            iIndex++;
            if (this.updateUserNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, this.updateUser);
            iIndex++;
            if (this.createDateNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
            iIndex++;
            if (this.updateDateNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
            iIndex++;
            if (this.idDeliDescargosNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idDeliDescargos);
            iIndex++;
            if (this.numeroNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, this.numero);
            iIndex++;
            if (this.nombreNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, this.nombre);
            iIndex++;
            if (this.empresaNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, this.empresa);
            iIndex++;
            if (this.telefonoNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, this.telefono);
            iIndex++;
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        this.resetModifiedFlags();
        return true;
    }
            
    /**
     * Update this entity in a data base
     *
     * @return true when all ok
     * @exception GcgcCorruptedRegisterException When the register was modified or deleted for another session
     */
    public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        // build the sentence
        StringBuffer strSet = new StringBuffer(179);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;
        if (this.idDeliJefeTrabajoModified) {
            strSet.append(cFirstTime).append("ID_DELI_JEFE_TRABAJO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateProgramModified) {
            strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateUserModified) {
            strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.createDateModified) {
            strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateDateModified) {
            strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idDeliDescargosModified) {
            strSet.append(cFirstTime).append("ID_DELI_DESCARGOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.numeroModified) {
            strSet.append(cFirstTime).append("NUMERO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.nombreModified) {
            strSet.append(cFirstTime).append("NOMBRE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.empresaModified) {
            strSet.append(cFirstTime).append("EMPRESA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.telefonoModified) {
            strSet.append(cFirstTime).append("TELEFONO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(85 + strSet.length());
            strSentence.append("UPDATE CENOPE_DELI_JEFE_TRABAJO SET ").append(strSet);
            strSentence.append(" WHERE ID_DELI_JEFE_TRABAJO=? AND OPTIMIST_LOCK=?");
            java.sql.PreparedStatement psUpdate = null;
            try {
                int iIndex = 1;
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idDeliJefeTrabajoModified) {
                    if (this.idDeliJefeTrabajoNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idDeliJefeTrabajo);
                    iIndex++;
                }
                if (this.updateProgramModified) {
                    if (this.updateProgramNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.updateProgram);
                    iIndex++;
                }
                if (this.updateUserModified) {
                    if (this.updateUserNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.updateUser);
                    iIndex++;
                }
                if (this.createDateModified) {
                    if (this.createDateNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
                    iIndex++;
                }
                if (this.updateDateModified) {
                    if (this.updateDateNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
                    iIndex++;
                }
                if (this.idDeliDescargosModified) {
                    if (this.idDeliDescargosNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idDeliDescargos);
                    iIndex++;
                }
                if (this.numeroModified) {
                    if (this.numeroNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.numero);
                    iIndex++;
                }
                if (this.nombreModified) {
                    if (this.nombreNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.nombre);
                    iIndex++;
                }
                if (this.empresaModified) {
                    if (this.empresaNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.empresa);
                    iIndex++;
                }
                if (this.telefonoModified) {
                    if (this.telefonoNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.telefono);
                    iIndex++;
                }
                if (this.optimistLock < 99)
                    lNextOptimistLock = this.optimistLock + 1;
                else
                    lNextOptimistLock  = 1L;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, this.idDeliJefeTrabajo);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_JEFE_TRABAJO");
            } finally {
                if (psUpdate != null)
                    psUpdate.close();
            }
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        return true;
    }

    /**
     * Delete this entity from a data base
     *
     * @return true when all ok
     * @exception GcgcCorruptedRegisterException When the register was modified or deleted for another session
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        try {
            int iIndex = 1;
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idDeliJefeTrabajo);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_JEFE_TRABAJO");
        } finally {
            if (ps != null)
                ps.close();
        }
        this.setModifiedFlags();
        return true;
    }

    /**
     * Read an entity from a data base using the primary key as fixed criteria
     *
     * @return instance of the class
     */
    public static CenopeDeliJefeTrabajo read(java.sql.Connection _connection, long _idDeliJefeTrabajo) throws java.sql.SQLException {
        CenopeDeliJefeTrabajo refCenopeDeliJefeTrabajo = new CenopeDeliJefeTrabajo();
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idDeliJefeTrabajo);
        iIndex++;
        java.sql.ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeDeliJefeTrabajo.loadResultSet(rs);
        } else {
            refCenopeDeliJefeTrabajo = null;
        }
        ps.close();
        return refCenopeDeliJefeTrabajo;
    }

    /**
     * Load the data from a ResultSet of the class
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idDeliJefeTrabajo = _rs.getLong("ID_DELI_JEFE_TRABAJO");
        this.idDeliJefeTrabajoNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        if (_rs.getDate("CREATE_DATE") != null)
            this.createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
        else
            this.createDate = null;
        this.createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null)
            this.updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
        else
            this.updateDate = null;
        this.updateDateNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.idDeliDescargos = _rs.getLong("ID_DELI_DESCARGOS");
        this.idDeliDescargosNull = _rs.wasNull();
        this.numero = _rs.getLong("NUMERO");
        this.numeroNull = _rs.wasNull();
        this.nombre = _rs.getString("NOMBRE");
        this.nombreNull = _rs.wasNull();
        this.empresa = _rs.getString("EMPRESA");
        this.empresaNull = _rs.wasNull();
        this.telefono = _rs.getString("TELEFONO");
        this.telefonoNull = _rs.wasNull();
        this.resetModifiedFlags();
    }

    /**
     * Find entities in a data base using a given criteria
     *
     * @return a Vector with the results of the query
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_DELI_JEFE_TRABAJO ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        java.util.Vector myCenopeDeliJefeTrabajoes = new java.util.Vector();
        CenopeDeliJefeTrabajo myCenopeDeliJefeTrabajo;
        while (ls_rs.next()) {
            myCenopeDeliJefeTrabajo = new CenopeDeliJefeTrabajo();
            myCenopeDeliJefeTrabajo.loadResultSet(ls_rs);
            myCenopeDeliJefeTrabajoes.addElement(myCenopeDeliJefeTrabajo);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeDeliJefeTrabajoes;
    }

    /**
     * Get an iterator with the data of the objects that match with the search criteria
     *
     * @return an iterator with the data of the objects
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_DELI_JEFE_TRABAJO ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeDeliJefeTrabajoes = new SQLIterator(ls_rs);
        return itCenopeDeliJefeTrabajoes;
    }

    protected static class SQLIterator implements ISQLIterator {
        ResultSet   rs;
        boolean     ne;
        
        public SQLIterator(ResultSet   _rs) throws SQLException {
            this.rs = _rs;
            this.ne = this.rs.next();
        }
        
        public boolean hasNext() throws SQLException {
            return this.ne;
        }
        
        public Object next() throws SQLException {
            CenopeDeliJefeTrabajo myCenopeDeliJefeTrabajo;
            if (this.hasNext()) {
                myCenopeDeliJefeTrabajo = new CenopeDeliJefeTrabajo();
                myCenopeDeliJefeTrabajo.loadResultSet(this.rs);
                this.ne = this.rs.next();
            } else
                throw new NoSuchElementException();
            return myCenopeDeliJefeTrabajo;
        }
        
        public void close() throws SQLException {
            java.sql.Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }
    }
    /**
     * Return the number of instances that match with a search criteria
     *
     * @return a long with the number of records
     */
    public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DELI_JEFE_TRABAJO ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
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
     * Return the sumatory of a field from the instances that match with a search criteria
     *
     * @return a double with the sumatory of a field
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DELI_JEFE_TRABAJO ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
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
     * Return a function from the instances that match with a search criteria
     *
     * @return an object with the result of function
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DELI_JEFE_TRABAJO ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal)
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp)
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Return the maximum value of a field from the instances that match with a search criteria
     *
     * @return an object with the max value of the field
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Return the minimum value of a field from the instances that match with a search criteria
     *
     * @return an object with the min value of the field
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Assigns to the attribute ID_DELI_JEFE_TRABAJO the value of the the sequence CENOPE_SEQ_DELI_JEFE_TRABAJO.nextval
     */
    public void newId(Connection _connection) throws SQLException {
        this.setIdDeliJefeTrabajo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DELI_JEFE_TRABAJO", getClass().getName(), _connection));
    }

    /**
     * Assigns to the attribute ID_DELI_JEFE_TRABAJO the value of the the sequence CENOPE_SEQ_DELI_JEFE_TRABAJO.nextval
     */
    public void newId() throws SQLException {
        Pool            refPool = Pool.getInstance();
        Connection     conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }
}
