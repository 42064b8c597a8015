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

public class CenopePtccUsuariosExt {

        /**
         * Variable <code>SQL_INSERT_ALL</code> contiene la sentencia SQL de inserción en
         * <b>CENOPE_PTCC_USUARIOS_EXT </b>.<br>
         */
        private static final String              SQL_INSERT_ALL                   = "INSERT INTO CENOPE_PTCC_USUARIOS_EXT"
                                                                                          + "(ID_USER_EXT,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,NOMBRE,EMPRESA,TELEFONO,MOVIL,ID_SECUENCIAL_ELEMENTOS,BORRADO,RETEN,COD_EMPLEADO,TELEFONO_EXT,EMAIL,COD_CARGO,OPTIMIST_LOCK)"
                                                                                          + " VALUES" + "("
                                                                                          + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" + ")";
        /**
         * Variable <code>SQL_DELETE</code> contiene la sentencia SQL de borrado en <b>CENOPE_PTCC_USUARIOS_EXT </b>.
         * <br>
         */
        private static final String              SQL_DELETE                       = "DELETE FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT=? AND OPTIMIST_LOCK=?";
        /**
         * Variable <code>SQL_READ</code> contiene la sentencia SQL de lectura en <b>CENOPE_PTCC_USUARIOS_EXT </b>.<br>
         */
        private static final String              SQL_READ                         = "SELECT * FROM CENOPE_PTCC_USUARIOS_EXT"
                                                                                          + " WHERE ID_USER_EXT=?";

        private long                             idUserExt;
        private boolean                          idUserExtNull                    = true;
        private boolean                          idUserExtModified                = false;

        private String                           updateProgram;
        private boolean                          updateProgramNull                = true;
        private boolean                          updateProgramModified            = false;

        private String                           updateUser;
        private boolean                          updateUserNull                   = true;
        private boolean                          updateUserModified               = false;

        private Timestamp                        createDateTs;
        private boolean                          createDateTsNull                 = true;
        private boolean                          createDateTsModified             = false;

        private Timestamp                        updateDateTs;
        private boolean                          updateDateTsNull                 = true;
        private boolean                          updateDateTsModified             = false;

        private long                             optimistLock;
        private boolean                          optimistLockNull                 = true;
        private boolean                          optimistLockModified             = false;

        private String                           nombre;
        private boolean                          nombreNull                       = true;
        private boolean                          nombreModified                   = false;

        private String                           empresa;
        private boolean                          empresaNull                      = true;
        private boolean                          empresaModified                  = false;

        private String                           telefono;
        private boolean                          telefonoNull                     = true;
        private boolean                          telefonoModified                 = false;

        private String                           movil;
        private boolean                          movilNull                        = true;
        private boolean                          movilModified                    = false;

        private long                             idSecuencialElementos;
        private boolean                          idSecuencialElementosNull        = true;
        private boolean                          idSecuencialElementosModified    = false;

        private boolean                          borrado;
        private boolean                          borradoNull                      = true;
        private boolean                          borradoModified                  = false;

        private boolean                          reten;
        private boolean                          retenNull                        = true;
        private boolean                          retenModified                    = false;

        private String                           codEmpleado;
        private boolean                          codEmpleadoNull                  = true;
        private boolean                          codEmpleadoModified              = false;

        private String                           telefonoExt;
        private boolean                          telefonoExtNull                  = true;
        private boolean                          telefonoExtModified              = false;

        private String                           email;
        private boolean                          emailNull                        = true;
        private boolean                          emailModified                    = false;

        private String                           codCargo;
        private boolean                          codCargoNull                     = true;
        private boolean                          codCargoModified                 = false;

        /**
         * Devuelve el valor del atributo <code>idUserExt</code>.
         * 
         * @return Valor del atributo idUserExt.
         */
        public long getIdUserExt() {
            return idUserExt;
        }

        /**
         * Establece el valor del atributo <code>idUserExt</code>.
         * 
         * @param _idUserExt Valor nuevo del atributo.
         */
        public void setIdUserExt(long _idUserExt) {
            this.idUserExt = _idUserExt;
            idUserExtModified = true;
            idUserExtNull = false;
        }

        /**
         * Establece el valor nulo del atributo <code>idUserExt</code>.
         */
        public void setNullIdUserExt() {
            idUserExt = 0;
            idUserExtModified = true;
            idUserExtNull = true;
        }

        /**
         * Obtiene el valor total del atributo <code>idUserExt</code> para una determinada condición. Método de
         * agregación.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @param _where Tipo de condición SQL. Parámetro opcional hasta otro aviso.
         * @return El valor total del atributo.
         * @throws SQLException Se produce cuando se produce un error durante el acceso a la base de datos.
         */
        public static double sumIdUserExt(Connection _connection, String _where) throws SQLException {
            return sumByCriteria(_connection, _where, "ID_USER_EXT");
        }

        /**
         * Devuelve si el atributo <code>idUserExt</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullIdUserExt() {
            return idUserExtNull;
        }

        /**
         * Devuelve el valor del atributo <code>updateProgram</code>.
         * 
         * @return Valor del atributo updateProgram.
         */
        public String getUpdateProgram() {
            if (updateProgram == null) {
                return "";
            } else if (updateProgram.equals("null")) {
                return "";
            } else {
                return updateProgram;
            }
        }

        /**
         * Establece el valor del atributo <code>updateProgram</code>.
         * 
         * @param _updateProgram Valor nuevo del atributo.
         */
        public void setUpdateProgram(final String _updateProgram) {
            this.updateProgram = _updateProgram;
            updateProgramModified = true;
            updateProgramNull = (this.updateProgram == null);
        }

        /**
         * Establece el valor nulo del atributo <code>updateProgram</code>.
         */
        public void setNullUpdateProgram() {
            updateProgram = null;
            updateProgramModified = true;
            updateProgramNull = true;
        }

        /**
         * Devuelve si el atributo <code>updateProgram</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullUpdateProgram() {
            return updateProgramNull;
        }

        /**
         * Devuelve el valor del atributo <code>updateUser</code>.
         * 
         * @return Valor del atributo updateUser.
         */
        public String getUpdateUser() {
            if (updateUser == null) {
                return "";
            } else if (updateUser.equals("null")) {
                return "";
            } else {
                return updateUser;
            }
        }

        /**
         * Establece el valor del atributo <code>updateUser</code>.
         * 
         * @param _updateUser Valor nuevo del atributo.
         */
        public void setUpdateUser(final String _updateUser) {
            this.updateUser = _updateUser;
            updateUserModified = true;
            updateUserNull = (this.updateUser == null);
        }

        /**
         * Establece el valor nulo del atributo <code>updateUser</code>.
         */
        public void setNullUpdateUser() {
            updateUser = null;
            updateUserModified = true;
            updateUserNull = true;
        }

        /**
         * Devuelve si el atributo <code>updateUser</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullUpdateUser() {
            return updateUserNull;
        }

        /**
         * Devuelve el valor del atributo <code>createDateTs</code>.
         * 
         * @return Valor del atributo createDateTs.
         */
        public Timestamp getCreateDateTs() {
            return createDateTs;
        }

        /**
         * Establece el valor del atributo <code>createDateTs</code>.
         * 
         * @param _createDateTs Valor nuevo del atributo.
         */
        public void setCreateDateTs(final Timestamp _createDateTs) {
            this.createDateTs = _createDateTs;
            createDateTsModified = true;
            createDateTsNull = (this.createDateTs == null);
        }

        /**
         * Establece el valor nulo del atributo <code>createDateTs</code>.
         */
        public void setNullCreateDateTs() {
            createDateTs = null;
            createDateTsModified = true;
            createDateTsNull = true;
        }

        /**
         * Devuelve si el atributo <code>createDateTs</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullCreateDateTs() {
            return createDateTsNull;
        }

        /**
         * Devuelve el valor del atributo <code>updateDateTs</code>.
         * 
         * @return Valor del atributo updateDateTs.
         */
        public Timestamp getUpdateDateTs() {
            return updateDateTs;
        }

        /**
         * Establece el valor del atributo <code>updateDateTs</code>.
         * 
         * @param _updateDateTs Valor nuevo del atributo.
         */
        public void setUpdateDateTs(final Timestamp _updateDateTs) {
            this.updateDateTs = _updateDateTs;
            updateDateTsModified = true;
            updateDateTsNull = (this.updateDateTs == null);
        }

        /**
         * Establece el valor nulo del atributo <code>updateDateTs</code>.
         */
        public void setNullUpdateDateTs() {
            updateDateTs = null;
            updateDateTsModified = true;
            updateDateTsNull = true;
        }

        /**
         * Devuelve si el atributo <code>updateDateTs</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullUpdateDateTs() {
            return updateDateTsNull;
        }

        /**
         * Devuelve el valor del atributo <code>optimistLock</code>.
         * 
         * @return Valor del atributo optimistLock.
         */
        public long getOptimistLock() {
            return optimistLock;
        }

        /**
         * Establece el valor del atributo <code>optimistLock</code>.
         * 
         * @param _optimistLock Valor nuevo del atributo.
         */
        public void setOptimistLock(long _optimistLock) {
            this.optimistLock = _optimistLock;
            optimistLockModified = true;
            optimistLockNull = false;
        }

        /**
         * Establece el valor nulo del atributo <code>optimistLock</code>.
         */
        public void setNullOptimistLock() {
            optimistLock = 0;
            optimistLockModified = true;
            optimistLockNull = true;
        }

        /**
         * Obtiene el valor total del atributo <code>optimistLock</code> para una determinada condición. Método de
         * agregación.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @param _where Tipo de condición SQL. Parámetro opcional hasta otro aviso.
         * @return El valor total del atributo.
         * @throws SQLException Se produce cuando se produce un error durante el acceso a la base de datos.
         */
        public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
            return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
        }

        /**
         * Devuelve si el atributo <code>optimistLock</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullOptimistLock() {
            return optimistLockNull;
        }

        /**
         * Devuelve el valor del atributo <code>nombre</code>.
         * 
         * @return Valor del atributo nombre.
         */
        public String getNombre() {
            if (nombre == null) {
                return "";
            } else if (nombre.equals("null")) {
                return "";
            } else {
                return nombre;
            }
        }

        /**
         * Establece el valor del atributo <code>nombre</code>.
         * 
         * @param _nombre Valor nuevo del atributo.
         */
        public void setNombre(final String _nombre) {
            this.nombre = _nombre;
            nombreModified = true;
            nombreNull = (this.nombre == null);
        }

        /**
         * Establece el valor nulo del atributo <code>nombre</code>.
         */
        public void setNullNombre() {
            nombre = null;
            nombreModified = true;
            nombreNull = true;
        }

        /**
         * Devuelve si el atributo <code>nombre</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullNombre() {
            return nombreNull;
        }

        /**
         * Devuelve el valor del atributo <code>empresa</code>.
         * 
         * @return Valor del atributo empresa.
         */
        public String getEmpresa() {
            if (empresa == null) {
                return "";
            } else if (empresa.equals("null")) {
                return "";
            } else {
                return empresa;
            }
        }

        /**
         * Establece el valor del atributo <code>empresa</code>.
         * 
         * @param _empresa Valor nuevo del atributo.
         */
        public void setEmpresa(final String _empresa) {
            this.empresa = _empresa;
            empresaModified = true;
            empresaNull = (this.empresa == null);
        }

        /**
         * Establece el valor nulo del atributo <code>empresa</code>.
         */
        public void setNullEmpresa() {
            empresa = null;
            empresaModified = true;
            empresaNull = true;
        }

        /**
         * Devuelve si el atributo <code>empresa</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullEmpresa() {
            return empresaNull;
        }

        /**
         * Devuelve el valor del atributo <code>telefono</code>.
         * 
         * @return Valor del atributo telefono.
         */
        public String getTelefono() {
            if (telefono == null) {
                return "";
            } else if (telefono.equals("null")) {
                return "";
            } else {
                return telefono;
            }
        }

        /**
         * Establece el valor del atributo <code>telefono</code>.
         * 
         * @param _telefono Valor nuevo del atributo.
         */
        public void setTelefono(final String _telefono) {
            this.telefono = _telefono;
            telefonoModified = true;
            telefonoNull = (this.telefono == null);
        }

        /**
         * Establece el valor nulo del atributo <code>telefono</code>.
         */
        public void setNullTelefono() {
            telefono = null;
            telefonoModified = true;
            telefonoNull = true;
        }

        /**
         * Devuelve si el atributo <code>telefono</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullTelefono() {
            return telefonoNull;
        }

        /**
         * Devuelve el valor del atributo <code>movil</code>.
         * 
         * @return Valor del atributo movil.
         */
        public String getMovil() {
            if (movil == null) {
                return "";
            } else if (movil.equals("null")) {
                return "";
            } else {
                return movil;
            }
        }

        /**
         * Establece el valor del atributo <code>movil</code>.
         * 
         * @param _movil Valor nuevo del atributo.
         */
        public void setMovil(final String _movil) {
            this.movil = _movil;
            movilModified = true;
            movilNull = (this.movil == null);
        }

        /**
         * Establece el valor nulo del atributo <code>movil</code>.
         */
        public void setNullMovil() {
            movil = null;
            movilModified = true;
            movilNull = true;
        }

        /**
         * Devuelve si el atributo <code>movil</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullMovil() {
            return movilNull;
        }

        /**
         * Devuelve el valor del atributo <code>idSecuencialElementos</code>.
         * 
         * @return Valor del atributo idSecuencialElementos.
         */
        public long getIdSecuencialElementos() {
            return idSecuencialElementos;
        }

        /**
         * Establece el valor del atributo <code>idSecuencialElementos</code>.
         * 
         * @param _idSecuencialElementos Valor nuevo del atributo.
         */
        public void setIdSecuencialElementos(long _idSecuencialElementos) {
            this.idSecuencialElementos = _idSecuencialElementos;
            idSecuencialElementosModified = true;
            idSecuencialElementosNull = false;
        }

        /**
         * Establece el valor nulo del atributo <code>idSecuencialElementos</code>.
         */
        public void setNullIdSecuencialElementos() {
            idSecuencialElementos = 0;
            idSecuencialElementosModified = true;
            idSecuencialElementosNull = true;
        }

        /**
         * Obtiene el valor total del atributo <code>idSecuencialElementos</code> para una determinada condición.
         * Método de agregación.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @param _where Tipo de condición SQL. Parámetro opcional hasta otro aviso.
         * @return El valor total del atributo.
         * @throws SQLException Se produce cuando se produce un error durante el acceso a la base de datos.
         */
        public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
            return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
        }

        /**
         * Devuelve si el atributo <code>idSecuencialElementos</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullIdSecuencialElementos() {
            return idSecuencialElementosNull;
        }

        /**
         * Devuelve el valor del atributo <code>borrado</code>.
         * 
         * @return Valor del atributo borrado.
         */
        public boolean getBorrado() {
            return borrado;
        }

        /**
         * Establece el valor del atributo <code>borrado</code>.
         * 
         * @param _borrado Valor nuevo del atributo.
         */
        public void setBorrado(boolean _borrado) {
            this.borrado = _borrado;
            borradoModified = true;
            borradoNull = false;
        }

        /**
         * Establece el valor nulo del atributo <code>borrado</code>.
         */
        public void setNullBorrado() {
            borrado = false;
            borradoModified = true;
            borradoNull = true;
        }

        /**
         * Obtiene el valor total del atributo <code>borrado</code> para una determinada condición. Método de
         * agregación.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @param _where Tipo de condición SQL. Parámetro opcional hasta otro aviso.
         * @return El valor total del atributo.
         * @throws SQLException Se produce cuando se produce un error durante el acceso a la base de datos.
         */
        public static double sumBorrado(Connection _connection, String _where) throws SQLException {
            return sumByCriteria(_connection, _where, "BORRADO");
        }

        /**
         * Devuelve si el atributo <code>borrado</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullBorrado() {
            return borradoNull;
        }

        /**
         * Devuelve el valor del atributo <code>reten</code>.
         * 
         * @return Valor del atributo reten.
         */
        public boolean getReten() {
            return reten;
        }

        /**
         * Establece el valor del atributo <code>reten</code>.
         * 
         * @param _reten Valor nuevo del atributo.
         */
        public void setReten(boolean _reten) {
            this.reten = _reten;
            retenModified = true;
            retenNull = false;
        }

        /**
         * Establece el valor nulo del atributo <code>reten</code>.
         */
        public void setNullReten() {
            reten = false;
            retenModified = true;
            retenNull = true;
        }

        /**
         * Obtiene el valor total del atributo <code>reten</code> para una determinada condición. Método de agregación.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @param _where Tipo de condición SQL. Parámetro opcional hasta otro aviso.
         * @return El valor total del atributo.
         * @throws SQLException Se produce cuando se produce un error durante el acceso a la base de datos.
         */
        public static double sumReten(Connection _connection, String _where) throws SQLException {
            return sumByCriteria(_connection, _where, "RETEN");
        }

        /**
         * Devuelve si el atributo <code>reten</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullReten() {
            return retenNull;
        }

        /**
         * Devuelve el valor del atributo <code>codEmpleado</code>.
         * 
         * @return Valor del atributo codEmpleado.
         */
        public String getCodEmpleado() {
            if (codEmpleado == null) {
                return "";
            } else if (codEmpleado.equals("null")) {
                return "";
            } else {
                return codEmpleado;
            }
        }

        /**
         * Establece el valor del atributo <code>codEmpleado</code>.
         * 
         * @param _codEmpleado Valor nuevo del atributo.
         */
        public void setCodEmpleado(final String _codEmpleado) {
            this.codEmpleado = _codEmpleado;
            codEmpleadoModified = true;
            codEmpleadoNull = (this.codEmpleado == null);
        }

        /**
         * Establece el valor nulo del atributo <code>codEmpleado</code>.
         */
        public void setNullCodEmpleado() {
            codEmpleado = null;
            codEmpleadoModified = true;
            codEmpleadoNull = true;
        }

        /**
         * Devuelve si el atributo <code>codEmpleado</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullCodEmpleado() {
            return codEmpleadoNull;
        }

        /**
         * Devuelve el valor del atributo <code>telefonoExt</code>.
         * 
         * @return Valor del atributo telefonoExt.
         */
        public String getTelefonoExt() {
            if (telefonoExt == null) {
                return "";
            } else if (telefonoExt.equals("null")) {
                return "";
            } else {
                return telefonoExt;
            }
        }

        /**
         * Establece el valor del atributo <code>telefonoExt</code>.
         * 
         * @param _telefonoExt Valor nuevo del atributo.
         */
        public void setTelefonoExt(final String _telefonoExt) {
            this.telefonoExt = _telefonoExt;
            telefonoExtModified = true;
            telefonoExtNull = (this.telefonoExt == null);
        }

        /**
         * Establece el valor nulo del atributo <code>telefonoExt</code>.
         */
        public void setNullTelefonoExt() {
            telefonoExt = null;
            telefonoExtModified = true;
            telefonoExtNull = true;
        }

        /**
         * Devuelve si el atributo <code>telefonoExt</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullTelefonoExt() {
            return telefonoExtNull;
        }

        /**
         * Devuelve el valor del atributo <code>email</code>.
         * 
         * @return Valor del atributo email.
         */
        public String getEmail() {
            if (email == null) {
                return "";
            } else if (email.equals("null")) {
                return "";
            } else {
                return email;
            }
        }

        /**
         * Establece el valor del atributo <code>email</code>.
         * 
         * @param _email Valor nuevo del atributo.
         */
        public void setEmail(final String _email) {
            this.email = _email;
            emailModified = true;
            emailNull = (this.email == null);
        }

        /**
         * Establece el valor nulo del atributo <code>email</code>.
         */
        public void setNullEmail() {
            email = null;
            emailModified = true;
            emailNull = true;
        }

        /**
         * Devuelve si el atributo <code>email</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullEmail() {
            return emailNull;
        }

        /**
         * Devuelve el valor del atributo <code>codCargo</code>.
         * 
         * @return Valor del atributo codCargo.
         */
        public String getCodCargo() {
            if (codCargo == null) {
                return "";
            } else if (codCargo.equals("null")) {
                return "";
            } else {
                return codCargo;
            }
        }

        /**
         * Establece el valor del atributo <code>codCargo</code>.
         * 
         * @param _codCargo Valor nuevo del atributo.
         */
        public void setCodCargo(final String _codCargo) {
            this.codCargo = _codCargo;
            codCargoModified = true;
            codCargoNull = (this.codCargo == null);
        }

        /**
         * Establece el valor nulo del atributo <code>codCargo</code>.
         */
        public void setNullCodCargo() {
            codCargo = null;
            codCargoModified = true;
            codCargoNull = true;
        }

        /**
         * Devuelve si el atributo <code>codCargo</code> es nulo.
         * 
         * @return El atributo puede ser nulo.
         */
        public boolean isNullCodCargo() {
            return codCargoNull;
        }

        /**
         * Devuelve el objeto copia de CenopePtccUsuariosExt.
         * 
         * @return copia.
         */
        public CenopePtccUsuariosExt copy() {
            CenopePtccUsuariosExt newObj = new CenopePtccUsuariosExt();
            if (idUserExtNull) {
                newObj.setNullIdUserExt();
            } else {
                newObj.setIdUserExt(getIdUserExt());
            }
            if (updateProgramNull) {
                newObj.setNullUpdateProgram();
            } else {
                newObj.setUpdateProgram(getUpdateProgram());
            }
            if (updateUserNull) {
                newObj.setNullUpdateUser();
            } else {
                newObj.setUpdateUser(getUpdateUser());
            }
            if (createDateTsNull) {
                newObj.setNullCreateDateTs();
            } else {
                newObj.setCreateDateTs(getCreateDateTs());
            }
            if (updateDateTsNull) {
                newObj.setNullUpdateDateTs();
            } else {
                newObj.setUpdateDateTs(getUpdateDateTs());
            }
            if (optimistLockNull) {
                newObj.setNullOptimistLock();
            } else {
                newObj.setOptimistLock(getOptimistLock());
            }
            if (nombreNull) {
                newObj.setNullNombre();
            } else {
                newObj.setNombre(getNombre());
            }
            if (empresaNull) {
                newObj.setNullEmpresa();
            } else {
                newObj.setEmpresa(getEmpresa());
            }
            if (telefonoNull) {
                newObj.setNullTelefono();
            } else {
                newObj.setTelefono(getTelefono());
            }
            if (movilNull) {
                newObj.setNullMovil();
            } else {
                newObj.setMovil(getMovil());
            }
            if (idSecuencialElementosNull) {
                newObj.setNullIdSecuencialElementos();
            } else {
                newObj.setIdSecuencialElementos(getIdSecuencialElementos());
            }
            if (borradoNull) {
                newObj.setNullBorrado();
            } else {
                newObj.setBorrado(getBorrado());
            }
            if (retenNull) {
                newObj.setNullReten();
            } else {
                newObj.setReten(getReten());
            }
            if (codEmpleadoNull) {
                newObj.setNullCodEmpleado();
            } else {
                newObj.setCodEmpleado(getCodEmpleado());
            }
            if (telefonoExtNull) {
                newObj.setNullTelefonoExt();
            } else {
                newObj.setTelefonoExt(getTelefonoExt());
            }
            if (emailNull) {
                newObj.setNullEmail();
            } else {
                newObj.setEmail(getEmail());
            }
            if (codCargoNull) {
                newObj.setNullCodCargo();
            } else {
                newObj.setCodCargo(getCodCargo());
            }
            return newObj;
        }

        /**
         * Resetea los flag de indicadores de campos modificados. Sólo utilizable por clases heredadas del paquete de
         * clases persistentes.
         */
        protected void resetModifiedFlags() {
            idUserExtModified = false;
            updateProgramModified = false;
            updateUserModified = false;
            createDateTsModified = false;
            updateDateTsModified = false;
            optimistLockModified = false;
            nombreModified = false;
            empresaModified = false;
            telefonoModified = false;
            movilModified = false;
            idSecuencialElementosModified = false;
            borradoModified = false;
            retenModified = false;
            codEmpleadoModified = false;
            telefonoExtModified = false;
            emailModified = false;
            codCargoModified = false;
        }

        /**
         * Pone a true todos los atributos modificables. Con este método, si realizamos un excecuteUpdate se actualizan
         * todos los campos de la base de datos.
         */
        protected void setModifiedFlags() {
            idUserExtModified = true;
            updateProgramModified = true;
            updateUserModified = true;
            createDateTsModified = true;
            updateDateTsModified = true;
            optimistLockModified = true;
            nombreModified = true;
            empresaModified = true;
            telefonoModified = true;
            movilModified = true;
            idSecuencialElementosModified = true;
            borradoModified = true;
            retenModified = true;
            codEmpleadoModified = true;
            telefonoExtModified = true;
            emailModified = true;
            codCargoModified = true;
        }

        /**
         * Inserta un registro <b>CenopePtccUsuariosExt</b> usando los datos modificados.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @return true si el registro se inserta correctamente.
         * @throws SQLException Se produce cuando se produce un error durante el acceso a la base de datos.
         */
        public boolean insert(Connection _connection) throws SQLException {
            // Costruir SQL dinamica utilizando StringBuffer
            StringBuffer strColumns = new StringBuffer(227); // Pre-size
            StringBuffer strValues = new StringBuffer(6 * 8 + 3); // Pre-size
            char cFirstTime = ' ';
    
            if (idUserExtModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("ID_USER_EXT").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (updateProgramModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("UPDATE_PROGRAM").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (updateUserModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("UPDATE_USER").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (createDateTsModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("CREATE_DATE_TS").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (updateDateTsModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("UPDATE_DATE_TS").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (nombreModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("NOMBRE").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (empresaModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("EMPRESA").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (telefonoModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("TELEFONO").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (movilModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("MOVIL").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (idSecuencialElementosModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("ID_SECUENCIAL_ELEMENTOS").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (borradoModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("BORRADO").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (retenModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("RETEN").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (codEmpleadoModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("COD_EMPLEADO").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (telefonoExtModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("TELEFONO_EXT").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (emailModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("EMAIL").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            if (codCargoModified) {
                strColumns.append(cFirstTime);
                strColumns.append('\"').append("COD_CARGO").append('\"');
                strValues.append(cFirstTime).append('?');
                cFirstTime = ',';
            }
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("OPTIMIST_LOCK").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
    
            StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length()); // Pre-size
    
            strSentence.append("INSERT INTO CENOPE_PTCC_USUARIOS_EXT(");
            strSentence.append(strColumns);
            strSentence.append(") VALUES (");
            strSentence.append(strValues);
            strSentence.append(')');
    
            PreparedStatement ps = null;
            int iIndex = 1;
    
            try {
                ps = _connection.prepareStatement(strSentence.toString());
                if (idUserExtModified) {
                    if (idUserExtNull) {
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, idUserExt);
                    }
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, updateProgram);
                    }
                    iIndex++;
                }
                if (updateUserModified) {
                    if (updateUserNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, updateUser);
                    }
                    iIndex++;
                }
                if (createDateTsModified) {
                    if (createDateTsNull) {
                        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        ps.setTimestamp(iIndex, createDateTs);
                    }
                    iIndex++;
                }
                if (updateDateTsModified) {
                    if (updateDateTsNull) {
                        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        ps.setTimestamp(iIndex, updateDateTs);
                    }
                    iIndex++;
                }
                if (nombreModified) {
                    if (nombreNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, nombre);
                    }
                    iIndex++;
                }
                if (empresaModified) {
                    if (empresaNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, empresa);
                    }
                    iIndex++;
                }
                if (telefonoModified) {
                    if (telefonoNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, telefono);
                    }
                    iIndex++;
                }
                if (movilModified) {
                    if (movilNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, movil);
                    }
                    iIndex++;
                }
                if (idSecuencialElementosModified) {
                    if (idSecuencialElementosNull) {
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, idSecuencialElementos);
                    }
                    iIndex++;
                }
                if (borradoModified) {
                    if (borradoNull) {
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        if (borrado) {
                            ps.setInt(iIndex, 1);
                        } else {
                            ps.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (retenModified) {
                    if (retenNull) {
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        if (reten) {
                            ps.setInt(iIndex, 1);
                        } else {
                            ps.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (codEmpleadoModified) {
                    if (codEmpleadoNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, codEmpleado);
                    }
                    iIndex++;
                }
                if (telefonoExtModified) {
                    if (telefonoExtNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, telefonoExt);
                    }
                    iIndex++;
                }
                if (emailModified) {
                    if (emailNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, email);
                    }
                    iIndex++;
                }
                if (codCargoModified) {
                    if (codCargoNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, codCargo);
                    }
                    iIndex++;
                }
                ps.setLong(iIndex, 1); // Primer valor para OPTIMIST_LOCK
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
         * Inserta un registro <b>CenopePtccUsuariosExt</b> usando todos los datos del mismo.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @return true si el registro se inserta correctamente.
         * @throws SQLException Se produce cuando se produce un error durante el acceso a la base de datos.
         */
        public boolean insertAll(Connection _connection) throws SQLException {
            // Preparar SQL
            PreparedStatement ps = null;
            int iIndex = 1;
    
            try {
                ps = _connection.prepareStatement(SQL_INSERT_ALL);
                if (idUserExtNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idUserExt);
                }
                iIndex++;
                if (updateProgramNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
                if (updateUserNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
                if (createDateTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
                }
                iIndex++;
                if (updateDateTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
                }
                iIndex++;
                if (nombreNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, nombre);
                }
                iIndex++;
                if (empresaNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, empresa);
                }
                iIndex++;
                if (telefonoNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, telefono);
                }
                iIndex++;
                if (movilNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, movil);
                }
                iIndex++;
                if (idSecuencialElementosNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSecuencialElementos);
                }
                iIndex++;
                if (borradoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setInt(iIndex, borrado ? 1 : 0);
                }
                iIndex++;
                if (retenNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setInt(iIndex, reten ? 1 : 0);
                }
                iIndex++;
                if (codEmpleadoNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codEmpleado);
                }
                iIndex++;
                if (telefonoExtNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, telefonoExt);
                }
                iIndex++;
                if (emailNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, email);
                }
                iIndex++;
                if (codCargoNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codCargo);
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
         * Actualiza los datos modificados de un registro <b>CenopePtccUsuariosExt</b>.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @return true si el registro se actualiza correctamente.
         * @throws SQLException Se produce cuando se produce un error durante el acceso a la base de datos.
         */
        public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
            // Costruir SQL dinamica utilizando StringBuffer
            StringBuffer strSet = new StringBuffer(261); // Pre-size
            char cFirstTime = ' ';
            boolean hasColumnToUpdate = false;
            long lNextOptimistLock = 1;
    
            if (idUserExtModified) {
                strSet.append(cFirstTime).append("ID_USER_EXT").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (updateProgramModified) {
                strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (updateUserModified) {
                strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (createDateTsModified) {
                strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (updateDateTsModified) {
                strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (nombreModified) {
                strSet.append(cFirstTime).append("NOMBRE").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (empresaModified) {
                strSet.append(cFirstTime).append("EMPRESA").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (telefonoModified) {
                strSet.append(cFirstTime).append("TELEFONO").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (movilModified) {
                strSet.append(cFirstTime).append("MOVIL").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (idSecuencialElementosModified) {
                strSet.append(cFirstTime).append("ID_SECUENCIAL_ELEMENTOS").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (borradoModified) {
                strSet.append(cFirstTime).append("BORRADO").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (retenModified) {
                strSet.append(cFirstTime).append("RETEN").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (codEmpleadoModified) {
                strSet.append(cFirstTime).append("COD_EMPLEADO").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (telefonoExtModified) {
                strSet.append(cFirstTime).append("TELEFONO_EXT").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (emailModified) {
                strSet.append(cFirstTime).append("EMAIL").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (codCargoModified) {
                strSet.append(cFirstTime).append("COD_CARGO").append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            // Este campo sí irá siempre, puesto que se actualiza con +1
            strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    
            if (hasColumnToUpdate) {
                StringBuffer strSentence = new StringBuffer(76 + strSet.length());
                PreparedStatement psUpdate = null;
                int iIndex = 1;
    
                strSentence.append("UPDATE CENOPE_PTCC_USUARIOS_EXT SET ").append(strSet);
                strSentence.append(" WHERE ID_USER_EXT=? AND OPTIMIST_LOCK=?");
                try {
                    psUpdate = _connection.prepareStatement(strSentence.toString());
                    if (idUserExtModified) {
                        if (idUserExtNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                        } else {
                            psUpdate.setLong(iIndex, idUserExt);
                        }
                        iIndex++;
                    }
                    if (updateProgramModified) {
                        if (updateProgramNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                        } else {
                            psUpdate.setString(iIndex, updateProgram);
                        }
                        iIndex++;
                    }
                    if (updateUserModified) {
                        if (updateUserNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                        } else {
                            psUpdate.setString(iIndex, updateUser);
                        }
                        iIndex++;
                    }
                    if (createDateTsModified) {
                        if (createDateTsNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                        } else {
                            psUpdate.setTimestamp(iIndex, createDateTs);
                        }
                        iIndex++;
                    }
                    if (updateDateTsModified) {
                        if (updateDateTsNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                        } else {
                            psUpdate.setTimestamp(iIndex, updateDateTs);
                        }
                        iIndex++;
                    }
                    if (nombreModified) {
                        if (nombreNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                        } else {
                            psUpdate.setString(iIndex, nombre);
                        }
                        iIndex++;
                    }
                    if (empresaModified) {
                        if (empresaNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                        } else {
                            psUpdate.setString(iIndex, empresa);
                        }
                        iIndex++;
                    }
                    if (telefonoModified) {
                        if (telefonoNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                        } else {
                            psUpdate.setString(iIndex, telefono);
                        }
                        iIndex++;
                    }
                    if (movilModified) {
                        if (movilNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                        } else {
                            psUpdate.setString(iIndex, movil);
                        }
                        iIndex++;
                    }
                    if (idSecuencialElementosModified) {
                        if (idSecuencialElementosNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                        } else {
                            psUpdate.setLong(iIndex, idSecuencialElementos);
                        }
                        iIndex++;
                    }
                    if (borradoModified) {
                        if (borradoNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                        } else {
                            if (borrado) {
                                psUpdate.setInt(iIndex, 1);
                            } else {
                                psUpdate.setInt(iIndex, 0);
                            }
                        }
                        iIndex++;
                    }
                    if (retenModified) {
                        if (retenNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                        } else {
                            if (reten) {
                                psUpdate.setInt(iIndex, 1);
                            } else {
                                psUpdate.setInt(iIndex, 0);
                            }
                        }
                        iIndex++;
                    }
                    if (codEmpleadoModified) {
                        if (codEmpleadoNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                        } else {
                            psUpdate.setString(iIndex, codEmpleado);
                        }
                        iIndex++;
                    }
                    if (telefonoExtModified) {
                        if (telefonoExtNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                        } else {
                            psUpdate.setString(iIndex, telefonoExt);
                        }
                        iIndex++;
                    }
                    if (emailModified) {
                        if (emailNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                        } else {
                            psUpdate.setString(iIndex, email);
                        }
                        iIndex++;
                    }
                    if (codCargoModified) {
                        if (codCargoNull) {
                            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                        } else {
                            psUpdate.setString(iIndex, codCargo);
                        }
                        iIndex++;
                    }
                    // Campo OPTIMIST_LOCK
                    if (optimistLock < 99) {
                        lNextOptimistLock = optimistLock + 1;
                    } else {
                        lNextOptimistLock = 1;
                    }
                    psUpdate.setLong(iIndex, lNextOptimistLock);
                    iIndex++;
                    // Valores de condición
                    psUpdate.setLong(iIndex, idUserExt); // Primer clave
                    iIndex++;
                    psUpdate.setLong(iIndex, optimistLock); // Segunda clave
                    // Ejecutar actualización
                    if (psUpdate.executeUpdate() == 0) {
                        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_USUARIOS_EXT");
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
         * Borra un registro <b>CenopePtccUsuariosExt</b>.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @return true si el registro se borra correctamente.
         * @throws SQLException Se produce cuando se produce un error durante el acceso a la base de datos.
         */
        public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
            // Preparar SQL
            PreparedStatement ps = null;
            int iIndex = 1;
    
            try {
                ps = _connection.prepareStatement(SQL_DELETE);
                // Primer campo clave
                ps.setLong(iIndex, idUserExt);
                iIndex++;
                // Segundo campo clave
                ps.setLong(iIndex, optimistLock);
                if (ps.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_USUARIOS_EXT");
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
         * Lee los datos de un registro <b>CenopePtccUsuariosExt</b>.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @param _idUserExt Clave.
         * @return El registro leído, o null si no existe.
         * @throws SQLException Se produce cuando se produce un error durante el acceso a la base de datos.
         */
        public static CenopePtccUsuariosExt read(Connection _connection, long _idUserExt) throws SQLException {
            CenopePtccUsuariosExt refCenopePtccUsuariosExt = new CenopePtccUsuariosExt();
            PreparedStatement ps = null;
            int iIndex = 1;
    
            ps = _connection.prepareStatement(SQL_READ);
            ps.setLong(iIndex, _idUserExt);
            iIndex++;
            ResultSet rs = ps.executeQuery();
    
            if (rs.next()) {
                refCenopePtccUsuariosExt.loadResultSet(rs);
            } else {
                refCenopePtccUsuariosExt = null;
            }
            ps.close();
            return refCenopePtccUsuariosExt;
        }

        /**
         * Obtiene los datos de un cursor de la base de datos. No cierra el cursor al finalizar.
         * 
         * @param _rs Cursor de la base de datos.
         * @throws SQLException Se produce cuando se produce un error durante el acceso a la base de datos.
         */
        public void loadResultSet(ResultSet _rs) throws SQLException {
            idUserExt = _rs.getLong("ID_USER_EXT");
            idUserExtNull = _rs.wasNull();
            updateProgram = _rs.getString("UPDATE_PROGRAM");
            updateProgramNull = _rs.wasNull();
            updateUser = _rs.getString("UPDATE_USER");
            updateUserNull = _rs.wasNull();
            if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
                createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
            } else {
                createDateTs = null;
            }
            createDateTsNull = _rs.wasNull();
            if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
                updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
            } else {
                updateDateTs = null;
            }
            updateDateTsNull = _rs.wasNull();
            optimistLock = _rs.getLong("OPTIMIST_LOCK");
            optimistLockNull = _rs.wasNull();
            nombre = _rs.getString("NOMBRE");
            nombreNull = _rs.wasNull();
            empresa = _rs.getString("EMPRESA");
            empresaNull = _rs.wasNull();
            telefono = _rs.getString("TELEFONO");
            telefonoNull = _rs.wasNull();
            movil = _rs.getString("MOVIL");
            movilNull = _rs.wasNull();
            idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
            idSecuencialElementosNull = _rs.wasNull();
            borrado = _rs.getBoolean("BORRADO");
            borradoNull = _rs.wasNull();
            reten = _rs.getBoolean("RETEN");
            retenNull = _rs.wasNull();
            codEmpleado = _rs.getString("COD_EMPLEADO");
            codEmpleadoNull = _rs.wasNull();
            telefonoExt = _rs.getString("TELEFONO_EXT");
            telefonoExtNull = _rs.wasNull();
            email = _rs.getString("EMAIL");
            emailNull = _rs.wasNull();
            codCargo = _rs.getString("COD_CARGO");
            codCargoNull = _rs.wasNull();
            resetModifiedFlags();
        }

        /**
         * Busca los registros de la tabla <b>CenopePtccUsuariosExt</b> de la base de datos que cumplan una determinada
         * condición.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @param _where Criterio de búsqueda. Parámetro opcional hasta otro aviso.
         * @param _sort Orden de búsqueda. Parámetro opcional hasta otro aviso.
         * @return Vector de <code>CenopePtccUsuariosExt</code> con el resultado de la búsqueda
         * @throws SQLException Se produce cuando sucede un error durante el acceso a la base de datos.
         */
        public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
            String query = "SELECT * FROM CENOPE_PTCC_USUARIOS_EXT ";
    
            if (_where != null && _where.trim().length() > 0) {
                query += "WHERE " + _where + " ";
            }
            if (_sort != null && _sort.trim().length() > 0) {
                query += " ORDER BY " + _sort + " ";
            }
            Statement myStatement = _connection.createStatement();
            ResultSet ls_rs = myStatement.executeQuery(query);
            Vector myCenopePtccUsuariosExtes = new Vector();
            while (ls_rs.next()) {
                CenopePtccUsuariosExt myCenopePtccUsuariosExt = new CenopePtccUsuariosExt();
                myCenopePtccUsuariosExt.loadResultSet(ls_rs);
                myCenopePtccUsuariosExtes.addElement(myCenopePtccUsuariosExt);
            }
            ls_rs.close();
            myStatement.close();
            return myCenopePtccUsuariosExtes;
        }

        /**
         * Busca los registros de la tabla <b>CenopePtccUsuariosExt</b> de la base de datos que cumplan una determinada
         * condición.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @param _where Criterio de búsqueda. Parámetro opcional hasta otro aviso.
         * @param _sort Orden de búsqueda. Parámetro opcional hasta otro aviso.
         * @return Iterador <code>ISQLIterator</code> para los objetos <code>CenopePtccUsuariosExt</code> encontrados en
         *         la base de datos
         * @throws SQLException Se produce cuando sucede un error durante el acceso a la base de datos.
         */
        public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
            String query = "SELECT * FROM CENOPE_PTCC_USUARIOS_EXT ";
    
            if (_where != null && _where.trim().length() > 0) {
                query += "WHERE " + _where + " ";
            }
    
            if (_sort != null && _sort.trim().length() > 0) {
                query += " ORDER BY " + _sort + " ";
            }
            Statement myStatement = _connection.createStatement();
            ResultSet ls_rs = myStatement.executeQuery(query);
            ISQLIterator itCenopePtccUsuariosExtes = new SQLIterator(ls_rs);
            return itCenopePtccUsuariosExtes;
        }

        /**
         * Obtiene el número de registros de la tabla <b>CenopePtccUsuariosExt</b> que cumplan una determinada
         * condición. Método de agregación.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @param _where Criterio de búsqueda. Parámetro opcional hasta otro aviso.
         * @return Número de registros.
         * @throws SQLException Se produce cuando sucede un error durante el acceso a la base de datos.
         */
        public static long countByCriteria(Connection _connection, String _where) throws SQLException {
            String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_USUARIOS_EXT ";
    
            if (_where != null && _where.trim().length() > 0) {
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
         * Ejecuta una función agregada de la base de datos para una determinada operación. Método de agregación.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @param _where Criterio de búsqueda. Parámetro opcional hasta otro aviso.
         * @param _columnName Nombre de la columna que se agrega.
         * @return Total de los registros que cumplen la condición para la columna concreta.
         * @throws SQLException Se produce cuando sucede un error durante el acceso a la base de datos.
         */
        private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
            String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_USUARIOS_EXT ";
    
            if (_where != null && _where.trim().length() > 0) {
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
         * Ejecuta una función agregada de la base de datos para una determinada operación. Método de agregación.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @param _where Criterio de búsqueda. Parámetro opcional hasta otro aviso.
         * @param _columnName Nombre de la columna que se agrega.
         * @param _function Tipo de función de agregación.
         * @return Valor del resultado de la función agregada.
         * @throws SQLException Se produce cuando sucede un error durante el acceso a la base de datos.
         */
        private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
                String _function) throws SQLException {
            String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_USUARIOS_EXT ";
    
            if (_where != null && _where.trim().length() > 0) {
                query += "WHERE " + _where + " ";
            }
            Statement myStatement = _connection.createStatement();
            ResultSet ls_rs = myStatement.executeQuery(query);
            Object obj_result = null;
            if (ls_rs.next()) {
                obj_result = ls_rs.getObject("CALCULATION");
                if (obj_result instanceof BigDecimal) {
                    obj_result = new Double(((BigDecimal) obj_result).doubleValue());
                } else if (obj_result instanceof Timestamp) {
                    obj_result = new Date(((Timestamp) obj_result).getTime());
                }
            }
            ls_rs.close();
            myStatement.close();
            return obj_result;
        }

        /**
         * Obtiene el valor máximo del atributo <code>_columnName</code> para una determinada condición. Método de
         * agregación.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @param _where Tipo de condición SQL. Parámetro opcional hasta otro aviso.
         * @param _columnName Nombre de la columna para la que se obtiene el valor máximo.
         * @return El valor máximo del atributo.
         * @throws SQLException Se produce cuando sucede un error durante el acceso a la base de datos.
         */
        public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
            return functionByCriteria(_connection, _where, _columnName, "MAX");
        }

        /**
         * Obtiene el valor mínimo del atributo <code>_columnName</code> para una determinada condición. Método de
         * agregación.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @param _where Tipo de condición SQL. Parámetro opcional hasta otro aviso.
         * @param _columnName Nombre de la columna para la que se obtiene el valor mínimo.
         * @return El valor mínimo del atributo.
         * @throws SQLException Se produce cuando sucede un error durante el acceso a la base de datos.
         */
        public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
            return functionByCriteria(_connection, _where, _columnName, "MIN");
        }

        /**
         * Obtiene un nuevo valor para los campos clave del registro usando una secuencia.
         * 
         * @param _connection Conexión abierta con la base de datos.
         * @throws SQLException Se produce cuando sucede un error durante el acceso a la base de datos.
         */
        public void newId(Connection _connection) throws SQLException {
            setIdUserExt(SequenceGeneratorManager.getInstance().getDefaultGenerator()
                    .getSequence("CENOPE_SEQ_PTCC_USUARIOS_EXT", getClass().getName(), _connection));
        }

        /**
         * Obtiene un nuevo valor para los campos clave del registro usando una secuencia.
         * 
         * @throws SQLException Se produce cuando sucede un error durante el acceso a la base de datos.
         */
        public void newId() throws SQLException {
            Pool refPool = Pool.getInstance();
            Connection conn = null;
    
            try {
                conn = refPool.getConnection();
                newId(conn);
            } finally {
                if (conn != null)
                    refPool.freeConnection(conn);
            }
        }

        protected static class SQLIterator implements ISQLIterator {
            ResultSet rs;
            boolean   ne;

            public SQLIterator(ResultSet _rs) throws SQLException {
                this.rs = _rs;
                this.ne = this.rs.next();
            }

            public boolean hasNext() throws SQLException {
                return this.ne;
            }

            public Object next() throws SQLException {
                if (hasNext()) {
                    CenopePtccUsuariosExt myCenopePtccUsuariosExt = new CenopePtccUsuariosExt();
                    myCenopePtccUsuariosExt.loadResultSet(this.rs);
                    this.ne = this.rs.next();
                    return myCenopePtccUsuariosExt;
                } else {
                    throw new NoSuchElementException();
                }
            }

            public void close() throws SQLException {
                Statement st = this.rs.getStatement();
                this.rs.close();
                st.close();
            }
        }

    }
