package com.cydenex.ocen.shp.persistence.gc;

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

/**
 * Clase que refleja cada una de las filas de la tabla CENSHP_GC_DATOS_MAESTROS.
 * Contiene todos los campos presentes en la tabla, y además incluye métodos para
 * acceder a ellos y modificarlos.
 */
public class CenshpGcDatosMaestros {

    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_DATOS_MAESTROS(ID_GC_DATOS_MAESTROS,ID_GC_CABECERAS,FEC_HOR_ACT,COD_USUARIO_ACT,CODIGO,CATEGORIA,DESCRIPCION,RAZON_SOCIAL,NOMBRE_COMERCIAL,OPERADOR,ADMINISTRADOR,PROPIETARIO,INFRAEST_SALIDA,INFRAEST_ENTRADA,PUNTO,CAPACIDAD,PAIS,PUERTO,PCS,FEC_HOR_CREACION,PROGRAMA_ACT,TIPO,FECHA_INICIAL,FECHA_FINAL,FLG_CONTRATO_AJUSTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_DATOS_MAESTROS WHERE ID_GC_DATOS_MAESTROS=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENSHP_GC_DATOS_MAESTROS WHERE ID_GC_DATOS_MAESTROS=?";

    private long idGcDatosMaestros;
    private boolean idGcDatosMaestrosNull = true;
    private boolean idGcDatosMaestrosModified = false;
    private long idGcCabeceras;
    private boolean idGcCabecerasNull = true;
    private boolean idGcCabecerasModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String codigo;
    private boolean codigoNull = true;
    private boolean codigoModified = false;
    private String categoria;
    private boolean categoriaNull = true;
    private boolean categoriaModified = false;
    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;
    private String razonSocial;
    private boolean razonSocialNull = true;
    private boolean razonSocialModified = false;
    private String nombreComercial;
    private boolean nombreComercialNull = true;
    private boolean nombreComercialModified = false;
    private String operador;
    private boolean operadorNull = true;
    private boolean operadorModified = false;
    private String administrador;
    private boolean administradorNull = true;
    private boolean administradorModified = false;
    private String propietario;
    private boolean propietarioNull = true;
    private boolean propietarioModified = false;
    private String infraestSalida;
    private boolean infraestSalidaNull = true;
    private boolean infraestSalidaModified = false;
    private String infraestEntrada;
    private boolean infraestEntradaNull = true;
    private boolean infraestEntradaModified = false;
    private String punto;
    private boolean puntoNull = true;
    private boolean puntoModified = false;
    private long capacidad;
    private boolean capacidadNull = true;
    private boolean capacidadModified = false;
    private String pais;
    private boolean paisNull = true;
    private boolean paisModified = false;
    private String puerto;
    private boolean puertoNull = true;
    private boolean puertoModified = false;
    private long pcs;
    private boolean pcsNull = true;
    private boolean pcsModified = false;
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;
    private String tipo;
    private boolean tipoNull = true;
    private boolean tipoModified = false;
    private Date fechaInicial;
    private boolean fechaInicialNull = true;
    private boolean fechaInicialModified = false;
    private Date fechaFinal;
    private boolean fechaFinalNull = true;
    private boolean fechaFinalModified = false;
    private boolean flgContratoAjuste;
    private boolean flgContratoAjusteNull = true;
    private boolean flgContratoAjusteModified = false;


    /**
     * Obtiene el campo 'IdGcDatosMaestros' de la fila.
     * @return Objeto long que contiene el campo.
     */
    public long getIdGcDatosMaestros()
    {
        return idGcDatosMaestros;
    }

    /**
     * Establece el campo 'IdGcDatosMaestros' de la fila.
     * @param _idGcDatosMaestros Objeto long que contiene el campo.
     */
    public void setIdGcDatosMaestros(long _idGcDatosMaestros)
    {
        idGcDatosMaestros = _idGcDatosMaestros;
        idGcDatosMaestrosModified = true;
        idGcDatosMaestrosNull = false;
    }

    /**
     * Construye un campo 'IdGcDatosMaestros' nulo para la fila.
     */
    public void setNullIdGcDatosMaestros()
    {
        idGcDatosMaestros = 0;
        idGcDatosMaestrosModified = true;
        idGcDatosMaestrosNull = true;
    }

    /**
     * Devuelve la suma del campo 'IdGcDatosMaestros' del criterio indicado.
     *
     * @param _connection Objeto Connection activo
     * @param _where String que contiene el criterio de búsqueda (sin WHERE)
     * @return La suma del campo.
     * @throws SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public static double sumIdGcDatosMaestros(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_GC_DATOS_MAESTROS");
    }

    /**
     * Indica si el campo 'IdGcDatosMaestros' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullIdGcDatosMaestros()
    {
        return idGcDatosMaestrosNull;
    }


    /**
     * Obtiene el campo 'IdGcCabeceras' de la fila.
     * @return Objeto long que contiene el campo.
     */
    public long getIdGcCabeceras()
    {
        return idGcCabeceras;
    }

    /**
     * Establece el campo 'IdGcCabeceras' de la fila.
     * @param _idGcCabeceras Objeto long que contiene el campo.
     */
    public void setIdGcCabeceras(long _idGcCabeceras)
    {
        idGcCabeceras = _idGcCabeceras;
        idGcCabecerasModified = true;
        idGcCabecerasNull = false;
    }

    /**
     * Construye un campo 'IdGcCabeceras' nulo para la fila.
     */
    public void setNullIdGcCabeceras()
    {
        idGcCabeceras = 0;
        idGcCabecerasModified = true;
        idGcCabecerasNull = true;
    }

    /**
     * Devuelve la suma del campo 'IdGcCabeceras' del criterio indicado.
     *
     * @param _connection Objeto Connection activo
     * @param _where String que contiene el criterio de búsqueda (sin WHERE)
     * @return La suma del campo.
     * @throws SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public static double sumIdGcCabeceras(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_GC_CABECERAS");
    }

    /**
     * Indica si el campo 'IdGcCabeceras' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullIdGcCabeceras()
    {
        return idGcCabecerasNull;
    }


    /**
     * Obtiene el campo 'FecHorAct' de la fila.
     * @return Objeto Date que contiene el campo.
     */
    public Date getFecHorAct() 
    {
        return fecHorAct;
    }

    /**
     * Establece el campo 'FecHorAct' de la fila.
     * @param _fecHorAct Objeto Date que contiene el campo.
     */
    public void setFecHorAct(Date _fecHorAct) 
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Establece el campo 'FecHorAct' de la fila con todos sus componentes, incluyendo los segundos fraccionarios.
     * @param _fecHorAct Objeto Date que contiene el campo. El punto decimal de los segundos (si lo hubiera) es mantenido.
     */
    public void setFecHorActExtended(Date _fecHorAct) 
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Construye un campo 'FecHorAct' nulo para la fila.
     */
    public void setNullFecHorAct()
    {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Indica si el campo 'FecHorAct' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }


    /**
     * Obtiene el campo 'CodUsuarioAct' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getCodUsuarioAct()
    {
	    if (codUsuarioAct == null){
			return "";
	    }
        if (codUsuarioAct.equals("null")) {
            return "";
        }
        return codUsuarioAct;
    }

    /**
     * Establece el campo 'CodUsuarioAct' de la fila.
     * @param _codUsuarioAct Objeto String que contiene el campo.
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Construye un campo 'CodUsuarioAct' nulo para la fila.
     */
    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * Indica si el campo 'CodUsuarioAct' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }


    /**
     * Obtiene el campo 'OptimistLock' de la fila.
     * @return Objeto long que contiene el campo.
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Establece el campo 'OptimistLock' de la fila.
     * @param _optimistLock Objeto long que contiene el campo.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Construye un campo 'OptimistLock' nulo para la fila.
     */
    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Devuelve la suma del campo 'OptimistLock' del criterio indicado.
     *
     * @param _connection Objeto Connection activo
     * @param _where String que contiene el criterio de búsqueda (sin WHERE)
     * @return La suma del campo.
     * @throws SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public static double sumOptimistLock(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Indica si el campo 'OptimistLock' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }


    /**
     * Obtiene el campo 'Codigo' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getCodigo()
    {
	    if (codigo == null){
			return "";
	    }
        if (codigo.equals("null")) {
            return "";
        }
        return codigo;
    }

    /**
     * Establece el campo 'Codigo' de la fila.
     * @param _codigo Objeto String que contiene el campo.
     */
    public void setCodigo(String _codigo)
    {
        codigo = _codigo;
        codigoModified = true;
        codigoNull = (codigo == null);
    }

    /**
     * Construye un campo 'Codigo' nulo para la fila.
     */
    public void setNullCodigo()
    {
        codigo = null;
        codigoModified = true;
        codigoNull = true;
    }

    /**
     * Indica si el campo 'Codigo' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullCodigo()
    {
        return codigoNull;
    }


    /**
     * Obtiene el campo 'Categoria' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getCategoria()
    {
	    if (categoria == null){
			return "";
	    }
        if (categoria.equals("null")) {
            return "";
        }
        return categoria;
    }

    /**
     * Establece el campo 'Categoria' de la fila.
     * @param _categoria Objeto String que contiene el campo.
     */
    public void setCategoria(String _categoria)
    {
        categoria = _categoria;
        categoriaModified = true;
        categoriaNull = (categoria == null);
    }

    /**
     * Construye un campo 'Categoria' nulo para la fila.
     */
    public void setNullCategoria()
    {
        categoria = null;
        categoriaModified = true;
        categoriaNull = true;
    }

    /**
     * Indica si el campo 'Categoria' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullCategoria()
    {
        return categoriaNull;
    }


    /**
     * Obtiene el campo 'Descripcion' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getDescripcion()
    {
	    if (descripcion == null){
			return "";
	    }
        if (descripcion.equals("null")) {
            return "";
        }
        return descripcion;
    }

    /**
     * Establece el campo 'Descripcion' de la fila.
     * @param _descripcion Objeto String que contiene el campo.
     */
    public void setDescripcion(String _descripcion)
    {
        descripcion = _descripcion;
        descripcionModified = true;
        descripcionNull = (descripcion == null);
    }

    /**
     * Construye un campo 'Descripcion' nulo para la fila.
     */
    public void setNullDescripcion()
    {
        descripcion = null;
        descripcionModified = true;
        descripcionNull = true;
    }

    /**
     * Indica si el campo 'Descripcion' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullDescripcion()
    {
        return descripcionNull;
    }


    /**
     * Obtiene el campo 'RazonSocial' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getRazonSocial()
    {
	    if (razonSocial == null){
			return "";
	    }
        if (razonSocial.equals("null")) {
            return "";
        }
        return razonSocial;
    }

    /**
     * Establece el campo 'RazonSocial' de la fila.
     * @param _razonSocial Objeto String que contiene el campo.
     */
    public void setRazonSocial(String _razonSocial)
    {
        razonSocial = _razonSocial;
        razonSocialModified = true;
        razonSocialNull = (razonSocial == null);
    }

    /**
     * Construye un campo 'RazonSocial' nulo para la fila.
     */
    public void setNullRazonSocial()
    {
        razonSocial = null;
        razonSocialModified = true;
        razonSocialNull = true;
    }

    /**
     * Indica si el campo 'RazonSocial' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullRazonSocial()
    {
        return razonSocialNull;
    }


    /**
     * Obtiene el campo 'NombreComercial' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getNombreComercial()
    {
	    if (nombreComercial == null){
			return "";
	    }
        if (nombreComercial.equals("null")) {
            return "";
        }
        return nombreComercial;
    }

    /**
     * Establece el campo 'NombreComercial' de la fila.
     * @param _nombreComercial Objeto String que contiene el campo.
     */
    public void setNombreComercial(String _nombreComercial)
    {
        nombreComercial = _nombreComercial;
        nombreComercialModified = true;
        nombreComercialNull = (nombreComercial == null);
    }

    /**
     * Construye un campo 'NombreComercial' nulo para la fila.
     */
    public void setNullNombreComercial()
    {
        nombreComercial = null;
        nombreComercialModified = true;
        nombreComercialNull = true;
    }

    /**
     * Indica si el campo 'NombreComercial' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullNombreComercial()
    {
        return nombreComercialNull;
    }


    /**
     * Obtiene el campo 'Operador' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getOperador()
    {
	    if (operador == null){
			return "";
	    }
        if (operador.equals("null")) {
            return "";
        }
        return operador;
    }

    /**
     * Establece el campo 'Operador' de la fila.
     * @param _operador Objeto String que contiene el campo.
     */
    public void setOperador(String _operador)
    {
        operador = _operador;
        operadorModified = true;
        operadorNull = (operador == null);
    }

    /**
     * Construye un campo 'Operador' nulo para la fila.
     */
    public void setNullOperador()
    {
        operador = null;
        operadorModified = true;
        operadorNull = true;
    }

    /**
     * Indica si el campo 'Operador' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullOperador()
    {
        return operadorNull;
    }


    /**
     * Obtiene el campo 'Administrador' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getAdministrador()
    {
	    if (administrador == null){
			return "";
	    }
        if (administrador.equals("null")) {
            return "";
        }
        return administrador;
    }

    /**
     * Establece el campo 'Administrador' de la fila.
     * @param _administrador Objeto String que contiene el campo.
     */
    public void setAdministrador(String _administrador)
    {
        administrador = _administrador;
        administradorModified = true;
        administradorNull = (administrador == null);
    }

    /**
     * Construye un campo 'Administrador' nulo para la fila.
     */
    public void setNullAdministrador()
    {
        administrador = null;
        administradorModified = true;
        administradorNull = true;
    }

    /**
     * Indica si el campo 'Administrador' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullAdministrador()
    {
        return administradorNull;
    }


    /**
     * Obtiene el campo 'Propietario' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getPropietario()
    {
	    if (propietario == null){
			return "";
	    }
        if (propietario.equals("null")) {
            return "";
        }
        return propietario;
    }

    /**
     * Establece el campo 'Propietario' de la fila.
     * @param _propietario Objeto String que contiene el campo.
     */
    public void setPropietario(String _propietario)
    {
        propietario = _propietario;
        propietarioModified = true;
        propietarioNull = (propietario == null);
    }

    /**
     * Construye un campo 'Propietario' nulo para la fila.
     */
    public void setNullPropietario()
    {
        propietario = null;
        propietarioModified = true;
        propietarioNull = true;
    }

    /**
     * Indica si el campo 'Propietario' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullPropietario()
    {
        return propietarioNull;
    }


    /**
     * Obtiene el campo 'InfraestSalida' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getInfraestSalida()
    {
	    if (infraestSalida == null){
			return "";
	    }
        if (infraestSalida.equals("null")) {
            return "";
        }
        return infraestSalida;
    }

    /**
     * Establece el campo 'InfraestSalida' de la fila.
     * @param _infraestSalida Objeto String que contiene el campo.
     */
    public void setInfraestSalida(String _infraestSalida)
    {
        infraestSalida = _infraestSalida;
        infraestSalidaModified = true;
        infraestSalidaNull = (infraestSalida == null);
    }

    /**
     * Construye un campo 'InfraestSalida' nulo para la fila.
     */
    public void setNullInfraestSalida()
    {
        infraestSalida = null;
        infraestSalidaModified = true;
        infraestSalidaNull = true;
    }

    /**
     * Indica si el campo 'InfraestSalida' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullInfraestSalida()
    {
        return infraestSalidaNull;
    }


    /**
     * Obtiene el campo 'InfraestEntrada' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getInfraestEntrada()
    {
	    if (infraestEntrada == null){
			return "";
	    }
        if (infraestEntrada.equals("null")) {
            return "";
        }
        return infraestEntrada;
    }

    /**
     * Establece el campo 'InfraestEntrada' de la fila.
     * @param _infraestEntrada Objeto String que contiene el campo.
     */
    public void setInfraestEntrada(String _infraestEntrada)
    {
        infraestEntrada = _infraestEntrada;
        infraestEntradaModified = true;
        infraestEntradaNull = (infraestEntrada == null);
    }

    /**
     * Construye un campo 'InfraestEntrada' nulo para la fila.
     */
    public void setNullInfraestEntrada()
    {
        infraestEntrada = null;
        infraestEntradaModified = true;
        infraestEntradaNull = true;
    }

    /**
     * Indica si el campo 'InfraestEntrada' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullInfraestEntrada()
    {
        return infraestEntradaNull;
    }


    /**
     * Obtiene el campo 'Punto' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getPunto()
    {
	    if (punto == null){
			return "";
	    }
        if (punto.equals("null")) {
            return "";
        }
        return punto;
    }

    /**
     * Establece el campo 'Punto' de la fila.
     * @param _punto Objeto String que contiene el campo.
     */
    public void setPunto(String _punto)
    {
        punto = _punto;
        puntoModified = true;
        puntoNull = (punto == null);
    }

    /**
     * Construye un campo 'Punto' nulo para la fila.
     */
    public void setNullPunto()
    {
        punto = null;
        puntoModified = true;
        puntoNull = true;
    }

    /**
     * Indica si el campo 'Punto' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullPunto()
    {
        return puntoNull;
    }


    /**
     * Obtiene el campo 'Capacidad' de la fila.
     * @return Objeto long que contiene el campo.
     */
    public long getCapacidad()
    {
        return capacidad;
    }

    /**
     * Establece el campo 'Capacidad' de la fila.
     * @param _capacidad Objeto long que contiene el campo.
     */
    public void setCapacidad(long _capacidad)
    {
        capacidad = _capacidad;
        capacidadModified = true;
        capacidadNull = false;
    }

    /**
     * Construye un campo 'Capacidad' nulo para la fila.
     */
    public void setNullCapacidad()
    {
        capacidad = 0;
        capacidadModified = true;
        capacidadNull = true;
    }

    /**
     * Devuelve la suma del campo 'Capacidad' del criterio indicado.
     *
     * @param _connection Objeto Connection activo
     * @param _where String que contiene el criterio de búsqueda (sin WHERE)
     * @return La suma del campo.
     * @throws SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public static double sumCapacidad(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "CAPACIDAD");
    }

    /**
     * Indica si el campo 'Capacidad' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullCapacidad()
    {
        return capacidadNull;
    }


    /**
     * Obtiene el campo 'Pais' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getPais()
    {
	    if (pais == null){
			return "";
	    }
        if (pais.equals("null")) {
            return "";
        }
        return pais;
    }

    /**
     * Establece el campo 'Pais' de la fila.
     * @param _pais Objeto String que contiene el campo.
     */
    public void setPais(String _pais)
    {
        pais = _pais;
        paisModified = true;
        paisNull = (pais == null);
    }

    /**
     * Construye un campo 'Pais' nulo para la fila.
     */
    public void setNullPais()
    {
        pais = null;
        paisModified = true;
        paisNull = true;
    }

    /**
     * Indica si el campo 'Pais' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullPais()
    {
        return paisNull;
    }


    /**
     * Obtiene el campo 'Puerto' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getPuerto()
    {
	    if (puerto == null){
			return "";
	    }
        if (puerto.equals("null")) {
            return "";
        }
        return puerto;
    }

    /**
     * Establece el campo 'Puerto' de la fila.
     * @param _puerto Objeto String que contiene el campo.
     */
    public void setPuerto(String _puerto)
    {
        puerto = _puerto;
        puertoModified = true;
        puertoNull = (puerto == null);
    }

    /**
     * Construye un campo 'Puerto' nulo para la fila.
     */
    public void setNullPuerto()
    {
        puerto = null;
        puertoModified = true;
        puertoNull = true;
    }

    /**
     * Indica si el campo 'Puerto' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullPuerto()
    {
        return puertoNull;
    }


    /**
     * Obtiene el campo 'Pcs' de la fila.
     * @return Objeto long que contiene el campo.
     */
    public long getPcs()
    {
        return pcs;
    }

    /**
     * Establece el campo 'Pcs' de la fila.
     * @param _pcs Objeto long que contiene el campo.
     */
    public void setPcs(long _pcs)
    {
        pcs = _pcs;
        pcsModified = true;
        pcsNull = false;
    }

    /**
     * Construye un campo 'Pcs' nulo para la fila.
     */
    public void setNullPcs()
    {
        pcs = 0;
        pcsModified = true;
        pcsNull = true;
    }

    /**
     * Devuelve la suma del campo 'Pcs' del criterio indicado.
     *
     * @param _connection Objeto Connection activo
     * @param _where String que contiene el criterio de búsqueda (sin WHERE)
     * @return La suma del campo.
     * @throws SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public static double sumPcs(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "PCS");
    }

    /**
     * Indica si el campo 'Pcs' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullPcs()
    {
        return pcsNull;
    }


    /**
     * Obtiene el campo 'FecHorCreacion' de la fila.
     * @return Objeto Date que contiene el campo.
     */
    public Date getFecHorCreacion() 
    {
        return fecHorCreacion;
    }

    /**
     * Establece el campo 'FecHorCreacion' de la fila.
     * @param _fecHorCreacion Objeto Date que contiene el campo.
     */
    public void setFecHorCreacion(Date _fecHorCreacion) 
    {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
     * Establece el campo 'FecHorCreacion' de la fila con todos sus componentes, incluyendo los segundos fraccionarios.
     * @param _fecHorCreacion Objeto Date que contiene el campo. El punto decimal de los segundos (si lo hubiera) es mantenido.
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion) 
    {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
     * Construye un campo 'FecHorCreacion' nulo para la fila.
     */
    public void setNullFecHorCreacion()
    {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }

    /**
     * Indica si el campo 'FecHorCreacion' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullFecHorCreacion()
    {
        return fecHorCreacionNull;
    }


    /**
     * Obtiene el campo 'ProgramaAct' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getProgramaAct()
    {
	    if (programaAct == null){
			return "";
	    }
        if (programaAct.equals("null")) {
            return "";
        }
        return programaAct;
    }

    /**
     * Establece el campo 'ProgramaAct' de la fila.
     * @param _programaAct Objeto String que contiene el campo.
     */
    public void setProgramaAct(String _programaAct)
    {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = (programaAct == null);
    }

    /**
     * Construye un campo 'ProgramaAct' nulo para la fila.
     */
    public void setNullProgramaAct()
    {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }

    /**
     * Indica si el campo 'ProgramaAct' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullProgramaAct()
    {
        return programaActNull;
    }


    /**
     * Obtiene el campo 'Tipo' de la fila.
     * @return Objeto String que contiene el campo.
     */
    public String getTipo()
    {
	    if (tipo == null){
			return "";
	    }
        if (tipo.equals("null")) {
            return "";
        }
        return tipo;
    }

    /**
     * Establece el campo 'Tipo' de la fila.
     * @param _tipo Objeto String que contiene el campo.
     */
    public void setTipo(String _tipo)
    {
        tipo = _tipo;
        tipoModified = true;
        tipoNull = (tipo == null);
    }

    /**
     * Construye un campo 'Tipo' nulo para la fila.
     */
    public void setNullTipo()
    {
        tipo = null;
        tipoModified = true;
        tipoNull = true;
    }

    /**
     * Indica si el campo 'Tipo' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullTipo()
    {
        return tipoNull;
    }


    /**
     * Obtiene el campo 'FechaInicial' de la fila.
     * @return Objeto Date que contiene el campo.
     */
    public Date getFechaInicial() 
    {
        return fechaInicial;
    }

    /**
     * Establece el campo 'FechaInicial' de la fila.
     * @param _fechaInicial Objeto Date que contiene el campo.  La parte horaria es eliminada.
     */
    public void setFechaInicial(Date _fechaInicial) 
    {
        fechaInicial = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicial);
        fechaInicialModified = true;
        fechaInicialNull = (fechaInicial == null);
    }

    /**
     * Establece el campo 'FechaInicial' de la fila con todos sus componentes, incluyendo los segundos fraccionarios.
     * @param _fechaInicial Objeto Date que contiene el campo. El punto decimal de los segundos (si lo hubiera) es mantenido.
     */
    public void setFechaInicialExtended(Date _fechaInicial) 
    {
        fechaInicial = _fechaInicial;
        fechaInicialModified = true;
        fechaInicialNull = (fechaInicial == null);
    }

    /**
     * Construye un campo 'FechaInicial' nulo para la fila.
     */
    public void setNullFechaInicial()
    {
        fechaInicial = null;
        fechaInicialModified = true;
        fechaInicialNull = true;
    }

    /**
     * Indica si el campo 'FechaInicial' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullFechaInicial()
    {
        return fechaInicialNull;
    }


    /**
     * Obtiene el campo 'FechaFinal' de la fila.
     * @return Objeto Date que contiene el campo.
     */
    public Date getFechaFinal() 
    {
        return fechaFinal;
    }

    /**
     * Establece el campo 'FechaFinal' de la fila.
     * @param _fechaFinal Objeto Date que contiene el campo.  La parte horaria es eliminada.
     */
    public void setFechaFinal(Date _fechaFinal) 
    {
        fechaFinal = SQLLanguageHelper.simpleDateWithoutTime(_fechaFinal);
        fechaFinalModified = true;
        fechaFinalNull = (fechaFinal == null);
    }

    /**
     * Establece el campo 'FechaFinal' de la fila con todos sus componentes, incluyendo los segundos fraccionarios.
     * @param _fechaFinal Objeto Date que contiene el campo. El punto decimal de los segundos (si lo hubiera) es mantenido.
     */
    public void setFechaFinalExtended(Date _fechaFinal) 
    {
        fechaFinal = _fechaFinal;
        fechaFinalModified = true;
        fechaFinalNull = (fechaFinal == null);
    }

    /**
     * Construye un campo 'FechaFinal' nulo para la fila.
     */
    public void setNullFechaFinal()
    {
        fechaFinal = null;
        fechaFinalModified = true;
        fechaFinalNull = true;
    }

    /**
     * Indica si el campo 'FechaFinal' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullFechaFinal()
    {
        return fechaFinalNull;
    }


    /**
     * Obtiene el campo 'FlgContratoAjuste' de la fila.
     * @return Objeto booleano que contiene el campo.
     */
    public boolean getFlgContratoAjuste()
    {
        return flgContratoAjuste;
    }

    /**
     * Establece el campo 'FlgContratoAjuste' de la fila.
     * @param _flgContratoAjuste Objeto booleano que contiene el campo.
     */
    public void setFlgContratoAjuste(boolean _flgContratoAjuste)
    {
        flgContratoAjuste = _flgContratoAjuste;
        flgContratoAjusteModified = true;
        flgContratoAjusteNull = false;
    }

    /**
     * Construye un campo 'FlgContratoAjuste' nulo para la fila.
     * Nótese que, en java, los booleanos no pueden asumir valores nulos.
     * Sin embargo, la base de datos sí que puede tener campos nulos.
     * En definitiva, lo que en java va a ser un 'false', en la tabla será un 'null'. 
     */
    public void setNullFlgContratoAjuste()
    {
        flgContratoAjuste = false;
        flgContratoAjusteModified = true;
        flgContratoAjusteNull = true;
    }

    /**
     * Devuelve la suma del campo 'FlgContratoAjuste' del criterio indicado.
     *
     * @param _connection Objeto Connection activo
     * @param _where String que contiene el criterio de búsqueda (sin WHERE)
     * @return La suma del campo.
     * @throws SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public static double sumFlgContratoAjuste(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "FLG_CONTRATO_AJUSTE");
    }

    /**
     * Indica si el campo 'FlgContratoAjuste' está a nulo o no.
     * @return Un booleano indicando si tiene valor nulo.
     */
    public boolean isNullFlgContratoAjuste()
    {
        return flgContratoAjusteNull;
    }

    /**
     * Genera una copia del elemento actual.
     *
     * @return Una instancia de <B>CenshpGcDatosMaestros</B> que contiene un duplicado del elemento actual.
     */
    public CenshpGcDatosMaestros copy()   {

        CenshpGcDatosMaestros newObj = new CenshpGcDatosMaestros();

        if (idGcDatosMaestrosNull) {
            newObj.setNullIdGcDatosMaestros();
        } else {
            newObj.setIdGcDatosMaestros(getIdGcDatosMaestros());
        }

        if (idGcCabecerasNull) {
            newObj.setNullIdGcCabeceras();
        } else {
            newObj.setIdGcCabeceras(getIdGcCabeceras());
        }

        if (fecHorActNull) {
            newObj.setNullFecHorAct(); 
        } else {
            newObj.setFecHorAct(getFecHorAct()); 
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

        if (codigoNull) {
            newObj.setNullCodigo();
        } else {
            newObj.setCodigo(getCodigo());
        }

        if (categoriaNull) {
            newObj.setNullCategoria();
        } else {
            newObj.setCategoria(getCategoria());
        }

        if (descripcionNull) {
            newObj.setNullDescripcion();
        } else {
            newObj.setDescripcion(getDescripcion());
        }

        if (razonSocialNull) {
            newObj.setNullRazonSocial();
        } else {
            newObj.setRazonSocial(getRazonSocial());
        }

        if (nombreComercialNull) {
            newObj.setNullNombreComercial();
        } else {
            newObj.setNombreComercial(getNombreComercial());
        }

        if (operadorNull) {
            newObj.setNullOperador();
        } else {
            newObj.setOperador(getOperador());
        }

        if (administradorNull) {
            newObj.setNullAdministrador();
        } else {
            newObj.setAdministrador(getAdministrador());
        }

        if (propietarioNull) {
            newObj.setNullPropietario();
        } else {
            newObj.setPropietario(getPropietario());
        }

        if (infraestSalidaNull) {
            newObj.setNullInfraestSalida();
        } else {
            newObj.setInfraestSalida(getInfraestSalida());
        }

        if (infraestEntradaNull) {
            newObj.setNullInfraestEntrada();
        } else {
            newObj.setInfraestEntrada(getInfraestEntrada());
        }

        if (puntoNull) {
            newObj.setNullPunto();
        } else {
            newObj.setPunto(getPunto());
        }

        if (capacidadNull) {
            newObj.setNullCapacidad();
        } else {
            newObj.setCapacidad(getCapacidad());
        }

        if (paisNull) {
            newObj.setNullPais();
        } else {
            newObj.setPais(getPais());
        }

        if (puertoNull) {
            newObj.setNullPuerto();
        } else {
            newObj.setPuerto(getPuerto());
        }

        if (pcsNull) {
            newObj.setNullPcs();
        } else {
            newObj.setPcs(getPcs());
        }

        if (fecHorCreacionNull) {
            newObj.setNullFecHorCreacion(); 
        } else {
            newObj.setFecHorCreacion(getFecHorCreacion()); 
        }

        if (programaActNull) {
            newObj.setNullProgramaAct();
        } else {
            newObj.setProgramaAct(getProgramaAct());
        }

        if (tipoNull) {
            newObj.setNullTipo();
        } else {
            newObj.setTipo(getTipo());
        }

        if (fechaInicialNull) {
            newObj.setNullFechaInicial(); 
        } else {
            newObj.setFechaInicialExtended(getFechaInicial()); 
        }

        if (fechaFinalNull) {
            newObj.setNullFechaFinal(); 
        } else {
            newObj.setFechaFinalExtended(getFechaFinal()); 
        }

        if (flgContratoAjusteNull) {
            newObj.setNullFlgContratoAjuste();
        } else {
            newObj.setFlgContratoAjuste(getFlgContratoAjuste());
        }


        return newObj;
    }


    /**
     * Lleva todos los indicadores de campos actualizados a false, dejando
     * el objeto como 'no actualizado'.
     */
    protected void resetModifiedFlags()
    {
        idGcDatosMaestrosModified = false;
        idGcCabecerasModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        codigoModified = false;
        categoriaModified = false;
        descripcionModified = false;
        razonSocialModified = false;
        nombreComercialModified = false;
        operadorModified = false;
        administradorModified = false;
        propietarioModified = false;
        infraestSalidaModified = false;
        infraestEntradaModified = false;
        puntoModified = false;
        capacidadModified = false;
        paisModified = false;
        puertoModified = false;
        pcsModified = false;
        fecHorCreacionModified = false;
        programaActModified = false;
        tipoModified = false;
        fechaInicialModified = false;
        fechaFinalModified = false;
        flgContratoAjusteModified = false;
    }

    /**
     * Establece todos los indicadores de campos actualizados a true.  La idea
     * es dejar el objeto 'actualizado' para que se considere todo el objeto 
     * a la hora de crear sentencias dinámicas (si es necesario).
     */
    protected void setModifiedFlags()
    {
        idGcDatosMaestrosModified = true;
        idGcCabecerasModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        codigoModified = true;
        categoriaModified = true;
        descripcionModified = true;
        razonSocialModified = true;
        nombreComercialModified = true;
        operadorModified = true;
        administradorModified = true;
        propietarioModified = true;
        infraestSalidaModified = true;
        infraestEntradaModified = true;
        puntoModified = true;
        capacidadModified = true;
        paisModified = true;
        puertoModified = true;
        pcsModified = true;
        fecHorCreacionModified = true;
        programaActModified = true;
        tipoModified = true;
        fechaInicialModified = true;
        fechaFinalModified = true;
        flgContratoAjusteModified = true;
    }



    /**
     * Inserta un registro en la tabla del objeto actual utilizando una 
     * conexión determinada.
     * No se lleva a cabo ningún tipo de chequeo.  En caso de haber cualquier
     * violación en las restricciones, la base de datos devolverá un error.
     *
     * @param  _connection La conexión a usar por el objeto.
     *
     * @return <B>true</B> si la sentencia se ejecutó correctamente.
     * @exception SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public boolean insert(Connection _connection)
        throws SQLException
    {
        // inicializamos el texto
        StringBuffer strColumns = new StringBuffer(371);
        StringBuffer strValues = new StringBuffer(78);
        char cFirstTime = ' ';

        // preparamos texto y sentencia
        if (!fecHorActModified) {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        if (!fecHorCreacionModified) {
            setFecHorCreacion(new Date(System.currentTimeMillis()));
        }
        if (idGcDatosMaestrosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_GC_DATOS_MAESTROS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idGcCabecerasModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_GC_CABECERAS");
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
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codigoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CODIGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (categoriaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CATEGORIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (descripcionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (razonSocialModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("RAZON_SOCIAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (nombreComercialModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NOMBRE_COMERCIAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (operadorModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OPERADOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (administradorModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ADMINISTRADOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (propietarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROPIETARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (infraestSalidaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("INFRAEST_SALIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (infraestEntradaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("INFRAEST_ENTRADA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (puntoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PUNTO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (capacidadModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CAPACIDAD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (paisModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PAIS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (puertoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PUERTO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (pcsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PCS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fechaInicialModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_INICIAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fechaFinalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_FINAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (flgContratoAjusteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FLG_CONTRATO_AJUSTE");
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

        // preparamos la sentencia sql
        StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSHP_GC_DATOS_MAESTROS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        // replicamos el texto como sentencia SQL
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
        if (idGcDatosMaestrosModified) {
            if (idGcDatosMaestrosNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idGcDatosMaestros);
            }
            iIndex++;
        }
        if (idGcCabecerasModified) {
            if (idGcCabecerasNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idGcCabeceras);
            }
            iIndex++;
        }
        if (fecHorActModified) {
            if (fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
        }
        if (codUsuarioActModified) {
            if (codUsuarioActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
        }
        if (codigoModified) {
            if (codigoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codigo);
            }
            iIndex++;
        }
        if (categoriaModified) {
            if (categoriaNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, categoria);
            }
            iIndex++;
        }
        if (descripcionModified) {
            if (descripcionNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, descripcion);
            }
            iIndex++;
        }
        if (razonSocialModified) {
            if (razonSocialNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, razonSocial);
            }
            iIndex++;
        }
        if (nombreComercialModified) {
            if (nombreComercialNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, nombreComercial);
            }
            iIndex++;
        }
        if (operadorModified) {
            if (operadorNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, operador);
            }
            iIndex++;
        }
        if (administradorModified) {
            if (administradorNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, administrador);
            }
            iIndex++;
        }
        if (propietarioModified) {
            if (propietarioNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, propietario);
            }
            iIndex++;
        }
        if (infraestSalidaModified) {
            if (infraestSalidaNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, infraestSalida);
            }
            iIndex++;
        }
        if (infraestEntradaModified) {
            if (infraestEntradaNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, infraestEntrada);
            }
            iIndex++;
        }
        if (puntoModified) {
            if (puntoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, punto);
            }
            iIndex++;
        }
        if (capacidadModified) {
            if (capacidadNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, capacidad);
            }
            iIndex++;
        }
        if (paisModified) {
            if (paisNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, pais);
            }
            iIndex++;
        }
        if (puertoModified) {
            if (puertoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, puerto);
            }
            iIndex++;
        }
        if (pcsModified) {
            if (pcsNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, pcs);
            }
            iIndex++;
        }
        if (fecHorCreacionModified) {
            if (fecHorCreacionNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
            }
            iIndex++;
        }
        if (programaActModified) {
            if (programaActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, programaAct);
            }
            iIndex++;
        }
        if (tipoModified) {
            if (tipoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, tipo);
            }
            iIndex++;
        }
        if (fechaInicialModified) {
            if (fechaInicialNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaInicial.getTime()));
            }
            iIndex++;
        }
        if (fechaFinalModified) {
            if (fechaFinalNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaFinal.getTime()));
            }
            iIndex++;
        }
        if (flgContratoAjusteModified) {
            if (flgContratoAjusteNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                if (flgContratoAjuste) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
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

        // restablecemos las marcas de todos los campos y devolvemos éxito
        resetModifiedFlags();
        return true;
    }

    /**
     * Inserta un registro en la tabla del objeto actual usando una conexión
     * determinada. Se consideran todos los campos del objeto, usando una
     * sentencia estática.
     * No se lleva a cabo ningún tipo de chequeo.  En caso de haber cualquier
     * violación en las restricciones, la base de datos devolverá un error.
     *
     * @param  _connection La conexión a usar por el objeto.
     *
     * @return <B>true</B> si la sentencia se ejecutó correctamente.
     * @exception SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public boolean insertAll(Connection _connection)
        throws SQLException
    {
        // replicamos el texto como sentencia SQL
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
        if (idGcDatosMaestrosNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
            ps.setLong(iIndex, idGcDatosMaestros);
        }
        iIndex++;
        if (idGcCabecerasNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
            ps.setLong(iIndex, idGcCabeceras);
        }
        iIndex++;
        if (fecHorActNull) {
            ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
        if (codUsuarioActNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, codUsuarioAct);
        }
        iIndex++;
        if (codigoNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, codigo);
        }
        iIndex++;
        if (categoriaNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, categoria);
        }
        iIndex++;
        if (descripcionNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, descripcion);
        }
        iIndex++;
        if (razonSocialNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, razonSocial);
        }
        iIndex++;
        if (nombreComercialNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, nombreComercial);
        }
        iIndex++;
        if (operadorNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, operador);
        }
        iIndex++;
        if (administradorNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, administrador);
        }
        iIndex++;
        if (propietarioNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, propietario);
        }
        iIndex++;
        if (infraestSalidaNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, infraestSalida);
        }
        iIndex++;
        if (infraestEntradaNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, infraestEntrada);
        }
        iIndex++;
        if (puntoNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, punto);
        }
        iIndex++;
        if (capacidadNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
            ps.setLong(iIndex, capacidad);
        }
        iIndex++;
        if (paisNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, pais);
        }
        iIndex++;
        if (puertoNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, puerto);
        }
        iIndex++;
        if (pcsNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
            ps.setLong(iIndex, pcs);
        }
        iIndex++;
        if (fecHorCreacionNull) {
            ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
        }
        iIndex++;
        if (programaActNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, programaAct);
        }
        iIndex++;
        if (tipoNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, tipo);
        }
        iIndex++;
        if (fechaInicialNull) {
            ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaInicial.getTime()));
        }
        iIndex++;
        if (fechaFinalNull) {
            ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaFinal.getTime()));
        }
        iIndex++;
        if (flgContratoAjusteNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
            if (flgContratoAjuste) {
                ps.setInt(iIndex, 1);
            } else {
                ps.setInt(iIndex, 0);
            }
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

        // restablecemos las marcas de todos los campos y devolvemos éxito
        resetModifiedFlags();
        return true;
    }

    /**
     * Actualiza un registro en la tabla del objeto actual utilizando una 
     * conexión determinada.
     * No se lleva a cabo ningún tipo de chequeo.  En caso de haber cualquier
     * violación en las restricciones, la base de datos devolverá un error.
     *
     * @param  _connection La conexión a usar por el objeto.
     *
     * @return <B>true</B> si la sentencia se ejecutó correctamente.
     * @exception SQLException en caso de algún problema con la sentencia ejecutada.
     * @exception GcgcCorruptedRegisterException si el dato ha cambiado en base de datos.
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        // inicializamos el texto
        StringBuffer strSet = new StringBuffer(423);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        // preparamos texto y sentencia
        if (!fecHorActModified) {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        if (idGcDatosMaestrosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_GC_DATOS_MAESTROS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idGcCabecerasModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_GC_CABECERAS");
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
        if (codigoModified) {
            strSet.append(cFirstTime);
            strSet.append("CODIGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (categoriaModified) {
            strSet.append(cFirstTime);
            strSet.append("CATEGORIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (descripcionModified) {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (razonSocialModified) {
            strSet.append(cFirstTime);
            strSet.append("RAZON_SOCIAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (nombreComercialModified) {
            strSet.append(cFirstTime);
            strSet.append("NOMBRE_COMERCIAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (operadorModified) {
            strSet.append(cFirstTime);
            strSet.append("OPERADOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (administradorModified) {
            strSet.append(cFirstTime);
            strSet.append("ADMINISTRADOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (propietarioModified) {
            strSet.append(cFirstTime);
            strSet.append("PROPIETARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (infraestSalidaModified) {
            strSet.append(cFirstTime);
            strSet.append("INFRAEST_SALIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (infraestEntradaModified) {
            strSet.append(cFirstTime);
            strSet.append("INFRAEST_ENTRADA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (puntoModified) {
            strSet.append(cFirstTime);
            strSet.append("PUNTO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (capacidadModified) {
            strSet.append(cFirstTime);
            strSet.append("CAPACIDAD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (paisModified) {
            strSet.append(cFirstTime);
            strSet.append("PAIS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (puertoModified) {
            strSet.append(cFirstTime);
            strSet.append("PUERTO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (pcsModified) {
            strSet.append(cFirstTime);
            strSet.append("PCS");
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
        if (programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoModified) {
            strSet.append(cFirstTime);
            strSet.append("TIPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaInicialModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_INICIAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaFinalModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_FINAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgContratoAjusteModified) {
            strSet.append(cFirstTime);
            strSet.append("FLG_CONTRATO_AJUSTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // si hay que actualizar...
        if (hasColumnToUpdate) {
            // preparamos la sentencia sql
            StringBuffer strSentence = new StringBuffer(85 + strSet.length());
            strSentence.append("UPDATE CENSHP_GC_DATOS_MAESTROS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_GC_DATOS_MAESTROS=? AND OPTIMIST_LOCK=?");

            // replicamos el texto como sentencia SQL
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idGcDatosMaestrosModified) {
            if (idGcDatosMaestrosNull) {
                psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                psUpdate.setLong(iIndex, idGcDatosMaestros);
            }
            iIndex++;
        }
        if (idGcCabecerasModified) {
            if (idGcCabecerasNull) {
                psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                psUpdate.setLong(iIndex, idGcCabeceras);
            }
            iIndex++;
        }
        if (fecHorActModified) {
            if (fecHorActNull) {
                psUpdate.setNull(iIndex, java.sql.Types.DATE);
            } else {
                psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
        }
        if (codUsuarioActModified) {
            if (codUsuarioActNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
        }
        if (codigoModified) {
            if (codigoNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, codigo);
            }
            iIndex++;
        }
        if (categoriaModified) {
            if (categoriaNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, categoria);
            }
            iIndex++;
        }
        if (descripcionModified) {
            if (descripcionNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, descripcion);
            }
            iIndex++;
        }
        if (razonSocialModified) {
            if (razonSocialNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, razonSocial);
            }
            iIndex++;
        }
        if (nombreComercialModified) {
            if (nombreComercialNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, nombreComercial);
            }
            iIndex++;
        }
        if (operadorModified) {
            if (operadorNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, operador);
            }
            iIndex++;
        }
        if (administradorModified) {
            if (administradorNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, administrador);
            }
            iIndex++;
        }
        if (propietarioModified) {
            if (propietarioNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, propietario);
            }
            iIndex++;
        }
        if (infraestSalidaModified) {
            if (infraestSalidaNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, infraestSalida);
            }
            iIndex++;
        }
        if (infraestEntradaModified) {
            if (infraestEntradaNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, infraestEntrada);
            }
            iIndex++;
        }
        if (puntoModified) {
            if (puntoNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, punto);
            }
            iIndex++;
        }
        if (capacidadModified) {
            if (capacidadNull) {
                psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                psUpdate.setLong(iIndex, capacidad);
            }
            iIndex++;
        }
        if (paisModified) {
            if (paisNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, pais);
            }
            iIndex++;
        }
        if (puertoModified) {
            if (puertoNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, puerto);
            }
            iIndex++;
        }
        if (pcsModified) {
            if (pcsNull) {
                psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                psUpdate.setLong(iIndex, pcs);
            }
            iIndex++;
        }
        if (fecHorCreacionModified) {
            if (fecHorCreacionNull) {
                psUpdate.setNull(iIndex, java.sql.Types.DATE);
            } else {
                psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
            }
            iIndex++;
        }
        if (programaActModified) {
            if (programaActNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, programaAct);
            }
            iIndex++;
        }
        if (tipoModified) {
            if (tipoNull) {
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex, tipo);
            }
            iIndex++;
        }
        if (fechaInicialModified) {
            if (fechaInicialNull) {
                psUpdate.setNull(iIndex, java.sql.Types.DATE);
            } else {
                psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaInicial.getTime()));
            }
            iIndex++;
        }
        if (fechaFinalModified) {
            if (fechaFinalNull) {
                psUpdate.setNull(iIndex, java.sql.Types.DATE);
            } else {
                psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaFinal.getTime()));
            }
            iIndex++;
        }
        if (flgContratoAjusteModified) {
            if (flgContratoAjusteNull) {
                psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                if (flgContratoAjuste) {
                    psUpdate.setInt(iIndex, 1);
                } else {
                    psUpdate.setInt(iIndex, 0);
                }
            }
            iIndex++;
        }
		if (optimistLock < 99) {
			lNextOptimistLock = optimistLock + 1;
		} else {
			lNextOptimistLock = 1;
		}
		psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;

                psUpdate.setLong(iIndex, idGcDatosMaestros);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_DATOS_MAESTROS");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

			setOptimistLock(lNextOptimistLock);
            // restablecemos las marcas de todos los campos y devolvemos éxito
            resetModifiedFlags();
        }

        // devolvemos éxito
        return true;
    }

    /**
     * Borra un registro en la tabla del objeto actual utilizando una conexión
     * determinada.
     * No se lleva a cabo ningún tipo de chequeo.  En caso de haber cualquier
     * violación en las restricciones, la base de datos devolverá un error.
     *
     * @param  _connection La conexión a usar por el objeto.
     *
     * @return <B>true</B> si la sentencia se ejecutó correctamente.
     * @exception SQLException en caso de algún problema con la sentencia ejecutada.
     * @exception GcgcCorruptedRegisterException si el dato ha cambiado en base de datos.
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {

        // replicamos el texto como sentencia SQL
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idGcDatosMaestros);
	        iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_DATOS_MAESTROS");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // marcamos todos los campos como modificados y devolvemos éxito
        setModifiedFlags();
        return true;
    }

    /**
     * Lee un registro de la tabla del objeto actual, usando una conexión
     * particular.
     *
     * @param  _connection La conexión a usar por el objeto.
     * @param  _idGcDatosMaestros column idGcDatosMaestros.
     *
     * @return Una instancia de <B>CenshpGcDatosMaestros</B> que ha sido cargada desde la tabla usando los criterios indicados, o <B>null</B> si no existe.
     * @exception SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public static CenshpGcDatosMaestros read(
        Connection _connection, 
        long _idGcDatosMaestros)
        throws SQLException
    {
        // creamos la instancia del objeto
        CenshpGcDatosMaestros refCenshpGcDatosMaestros = new CenshpGcDatosMaestros();

        // creamos la sentencia de lectura
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idGcDatosMaestros);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        // comprobamos si hay elementos (PK)
        if (rs.next()) {
            refCenshpGcDatosMaestros.loadResultSet(rs);
        } else {
            refCenshpGcDatosMaestros = null;
        }

        // devolvemos el elemento en caso de éxito
        ps.close();
        return refCenshpGcDatosMaestros;
    }

    /**
     * Carga los resultados de un 'select' en el y para el objeto actual.
     *
     * @param  _rs El 'resultset' con el registro actual cargado usando las mismas reglas de ordenación que la tabla.
     * @exception SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public void loadResultSet (ResultSet _rs) 
        throws SQLException
    {
        idGcDatosMaestros = _rs.getLong("ID_GC_DATOS_MAESTROS");
        idGcDatosMaestrosNull = _rs.wasNull();
        idGcCabeceras = _rs.getLong("ID_GC_CABECERAS");
        idGcCabecerasNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        codigo = _rs.getString("CODIGO");
        codigoNull = _rs.wasNull();
        categoria = _rs.getString("CATEGORIA");
        categoriaNull = _rs.wasNull();
        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();
        razonSocial = _rs.getString("RAZON_SOCIAL");
        razonSocialNull = _rs.wasNull();
        nombreComercial = _rs.getString("NOMBRE_COMERCIAL");
        nombreComercialNull = _rs.wasNull();
        operador = _rs.getString("OPERADOR");
        operadorNull = _rs.wasNull();
        administrador = _rs.getString("ADMINISTRADOR");
        administradorNull = _rs.wasNull();
        propietario = _rs.getString("PROPIETARIO");
        propietarioNull = _rs.wasNull();
        infraestSalida = _rs.getString("INFRAEST_SALIDA");
        infraestSalidaNull = _rs.wasNull();
        infraestEntrada = _rs.getString("INFRAEST_ENTRADA");
        infraestEntradaNull = _rs.wasNull();
        punto = _rs.getString("PUNTO");
        puntoNull = _rs.wasNull();
        capacidad = _rs.getLong("CAPACIDAD");
        capacidadNull = _rs.wasNull();
        pais = _rs.getString("PAIS");
        paisNull = _rs.wasNull();
        puerto = _rs.getString("PUERTO");
        puertoNull = _rs.wasNull();
        pcs = _rs.getLong("PCS");
        pcsNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_CREACION") != null) {
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        } else {
            fecHorCreacion = null;
        }
        fecHorCreacionNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
        tipo = _rs.getString("TIPO");
        tipoNull = _rs.wasNull();
        if (_rs.getDate("FECHA_INICIAL") != null) {
            fechaInicial = new Date(_rs.getDate("FECHA_INICIAL").getTime());
        } else {
            fechaInicial = null;
        }
        fechaInicialNull = _rs.wasNull();
        if (_rs.getDate("FECHA_FINAL") != null) {
            fechaFinal = new Date(_rs.getDate("FECHA_FINAL").getTime());
        } else {
            fechaFinal = null;
        }
        fechaFinalNull = _rs.wasNull();
        flgContratoAjuste = _rs.getBoolean("FLG_CONTRATO_AJUSTE");
        flgContratoAjusteNull = _rs.wasNull();

        // reseteamos los flags
        resetModifiedFlags();
    }

    /**
     * Busca elementos que cumplan unas características para la tabla del objeto actual,
     * ordenando el resultado por el criterio indicado.
     *
     * @param  _connection La conexión usada por los objetos.
     * @param  _where Criterios de la cláusula WHERE (sin el propio "WHERE").
     * @param  _sort Orden deseado (sin el propio "ORDER BY").
     *
     * @return Vector de objetos del tipo <B>CenshpGcDatosMaestros</B> que cumplen los criterios de búsqueda. Si no hay, se devuelve un vector vacío.
     * @exception SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public static Vector search(
        Connection _connection, 
        String _where, 
        String _sort)
        throws SQLException
    {
        // creamos la sentencia SQL
        String query = "SELECT * FROM CENSHP_GC_DATOS_MAESTROS ";
        if ((_where != null) && (_where.trim().length() > 0)){
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }
    
        // creamos la sentencia de lectura
        Statement  myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenshpGcDatosMaestroses = new Vector();

    
        // establecemos el resultado
        while (ls_rs.next()){
            CenshpGcDatosMaestros myCenshpGcDatosMaestros = new CenshpGcDatosMaestros();
            myCenshpGcDatosMaestros.loadResultSet(ls_rs);
            myCenshpGcDatosMaestroses.addElement(myCenshpGcDatosMaestros);
        }
    
        // liberamos los recursos y devolvemos el resultado (Puede ser vacío)
        ls_rs.close();
        myStatement.close();
        return myCenshpGcDatosMaestroses;
    }

    /**
     * Devuelve un Iterator de elementos que cumplan unas características para la tabla del objeto actual,
     * ordenando el resultado por el criterio indicado.
     *
     * @param  _connection La conexión usada por los objetos.
     * @param  _where Criterios de la cláusula WHERE (sin el propio "WHERE").
     * @param  _sort Orden deseado (sin el propio "ORDER BY").
     *
     * @return Iterator de objetos del tipo <B>CenshpGcDatosMaestros</B> que cumplen los criterios de búsqueda.
     * @exception SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public static ISQLIterator searchIterator(
        Connection _connection, 
        String _where, 
        String _sort)
        throws SQLException
    {
        // creamos la sentencia SQL
        String query = "SELECT * FROM CENSHP_GC_DATOS_MAESTROS ";
        if ((_where != null) && (_where.trim().length() > 0)){
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }
    
        // creamos la sentencia de lectura
        Statement  myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenshpGcDatosMaestroses = new SQLIterator(ls_rs);
    
        // devolvemos el iterador; los recursos se liberan al invocar su close()
        return itCenshpGcDatosMaestroses;
    }

    /**
     * Cuenta los elementos que cumplen una determinada condición.
     *
     * @param  _connection La conexión usada por los objetos.
     * @param  _where El criterio de búsqueda WHERE (sin el propio "WHERE").
     *
     * @return Un long conteniendo el número de registros que cumplen los criterios de búsqueda.
     * @exception SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public static long countByCriteria(
        Connection _connection, 
        String _where)
        throws SQLException
    {
        // creamos la sentencia SQL
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_DATOS_MAESTROS ";
        if ((_where != null) && (_where.trim().length() > 0)){
            query += "WHERE " + _where + " ";
        }

        // creamos la sentencia de lectura
        Statement  myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        // liberamos los recursos y devolvemos el resultado
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Obtiene la suma de los registros para una columna 'number'
     * indicada que cumplen una determinada condición.
     *
     * @param  _connection La conexión usada por los objetos.
     * @param  _where El criterio de búsqueda WHERE (sin el propio "WHERE").
     * @param  _columnName El nombre de la columna a sumar.
     *
     * @return Un double conteniendo la suma de los registros que cumplen los criterios de búsqueda.
     * @exception SQLException en caso de algún problema con la sentencia ejecutada.
     */
    private static double sumByCriteria(
        Connection _connection, 
        String _where, 
        String _columnName)
        throws SQLException
    {
        // creamos la sentencia SQL
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_DATOS_MAESTROS ";
        if ((_where != null) && (_where.trim().length() > 0)){
            query += "WHERE " + _where + " ";
        }

        // creamos la sentencia de lectura
        Statement  myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        // liberamos los recursos y devolvemos el resultado
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Obtiene el operando de un 'function' de todos los registros
     * para una columna 'indicada' que cumplen una determinada condición.
     * Nota: la función llevada a cabo (max, min, count, avg, etc) también SQL-dependiente.
     *
     * @param  _connection La conexión usada por los objetos.
     * @param  _where El criterio de búsqueda WHERE (sin el propio "WHERE").
     * @param  _columnName El nombre de la columna a sobre el que se ejecuta la función.
     * @param  _function La función SQL a ejecutar.
     *
     * @return Un objeto conteniendo el resultado de la aplicación de la función.  Para fechas, un Date.  Para números, un Double.  Para cadenas, un String.  Si no hay ningún elemento bajo las condiciones indicadas, se devuelve un <B>null</B>.
     * @exception SQLException en caso de algún problema con la sentencia ejecutada.
     */
    private static Object functionByCriteria(
        Connection _connection, 
        String _where,
        String _columnName,
        String _function)
        throws SQLException
    {
        // creamos la sentencia SQL
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_DATOS_MAESTROS ";
        if ((_where != null) && (_where.trim().length() > 0)){
            query += "WHERE " + _where + " ";
        }

        // creamos la sentencia de lectura
        Statement  myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }

        // liberamos los recursos y devolvemos el resultado
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Obtiene el máximo de todos los registros para una columna
     * indicada que cumplen una determinada condición.
     *
     * @param  _connection La conexión usada por los objetos.
     * @param  _where El criterio de búsqueda WHERE (sin el propio "WHERE").
     * @param  _columnName El nombre de la columna sobre el que se calcula el máximo.
     *
     * @return Un objeto conteniendo el máximo de todos los registros de dicha columna o criterio de búsqueda.  Para fechas, un Date.  Para números, un Double.  Para cadenas, un String.  Si no hay ningún elemento bajo las condiciones indicadas, se devuelve un <B>null</B>.
     * @exception SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public static Object maxByCriteria(
        Connection _connection, 
        String _where,
        String _columnName)
        throws SQLException
    {

        // creamos la sentencia de lectura
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Obtiene el mínimo de todos los registros para una columna
     * indicada que cumplen una determinada condición.
     *
     * @param  _connection La conexión usada por los objetos.
     * @param  _where El criterio de búsqueda WHERE (sin el propio "WHERE").
     * @param  _columnName El nombre de la columna sobre el que se calcula el mínimo.
     *
     * @return Un objeto conteniendo el minimo de todos los registros de dicha columna o criterio de búsqueda.  Para fechas, un Date.  Para números, un Double.  Para cadenas, un String.  Si no hay ningún elemento bajo las condiciones indicadas, se devuelve un <B>null</B>.
     * @exception SQLException en caso de algún problema con la sentencia ejecutada.
     */
    public static Object minByCriteria(
        Connection _connection, 
        String _where,
        String _columnName)
        throws SQLException
    {

        // creamos la sentencia de lectura
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Utiliza un nuevo valor que sea seguro para ser usado como ID (PK numérica).
     * El valor se obtiene desde el gestor correspondiente.
     *
     * @param _connection la conexión necesaria para invocar al gestor.
     *
     * @exception SQLException si se ha producido cualquier error durante el proceso, ver el mensaje adjunto.
     */
    public void newId(Connection _connection) 
        throws SQLException
    {
        setIdGcDatosMaestros(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSHP_SEQ_GC_DATOS_MAESTROS", getClass().getName(), _connection));
    }
    /**
     * Utiliza un nuevo valor que sea seguro para ser usado como ID (PK numérica).
     * En este caso, la conexión se obtiene desde el 'Pool' de conexiones. 
     *
     * @exception SQLException si se ha producido cualquier error durante el proceso, ver el mensaje adjunto.
     */
    public void newId() 
        throws SQLException
    {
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
     * Clase interna que implementa la interfaz ISQLIterator para
     * mantener encapsulado un 'ResultSet'.
     */
    protected static class SQLIterator implements ISQLIterator {

        /**
         * 'resultset' capturado durante la búsqueda.
         */
        ResultSet rs;

        /**
         * Indicador de si hay elementos siguientes en el 'resultset' subyacente.
         */
        boolean ne;


        /**
         * Construye un nuevo objeto a partir del 'resultset' indicado.
         * @param _rs El 'resultset' a usar por el ISQLIterator.
         * @throws SQLException si hay algún error en las operaciones con la base de datos.
         */
        public SQLIterator(ResultSet _rs)
            throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        /**
         * Indica si el 'resultset' contiene mas elementos que iterar.
         * @return <B>true</B> si hay otro elemento después de la posición actual y <B>false</B> si ya se han iterado todos los elementos del 'resultset'.
         * @exception SQLException en caso de algún error con la base de datos.
         */
        public boolean hasNext()
            throws SQLException
        {
            return ne;
        }

        /**
         * Devuelve el siguiente elemento de la iteración.
         * @return Un objeto Object que representa al siguiente elemento de la iteración.
         * @exception NoSuchElementException en caso de haber iterado todos los elementos.
         * @exception SQLException en caso de algún error con la base de datos.
         */
        public Object next()
            throws SQLException
        {
            if (hasNext()) {
                CenshpGcDatosMaestros myCenshpGcDatosMaestros = new CenshpGcDatosMaestros();
                myCenshpGcDatosMaestros.loadResultSet(rs);
                ne = rs.next();
                return myCenshpGcDatosMaestros;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * Cierra y libera todos los recursos usados durante el proceso de iteración.
         * Debe invocarse al finalizar todos los procesos de obtención de los datos.
         *
         * @exception SQLException en caso de algún error de base de datos.
         */
        public void close()
            throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
