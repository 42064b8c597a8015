package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * M&eacute;todo de consulta que obtiene, por grupo, los registros de
 * diferencia entre energ&iacute;a programada y producida actual para la interfaz BO.
 */
public class CENOPE_MET_INTERFASE_BO_G_GRDIFEPN implements IExecutorMethod {

	private String strError;
	private String strMethodName;

	private Vector vArguments;
	private Vector vResultSet;

	private boolean bSetConnection;

	private PreparedStatement ps;

	private Pool refPool;

	private Connection conndbcenope;

 	/**
 	 * <b>Constructor por defecto</b>
	 *
	 * Inicializa los valores por defecto y obtiene la instancia del Pool
 	 *
	 * @see     CENOPE_MET_INTERFASE_BO_G_GRDIFEPN#init(String, Vector, long, String, long, String, String)
 	 */
	public CENOPE_MET_INTERFASE_BO_G_GRDIFEPN() {
		strError			= null;
		strMethodName		= null;

		vArguments			= null;
		vResultSet			= null;

		bSetConnection		= false;

		ps					= null;

		refPool				= Pool.getInstance();
		conndbcenope		= null;
	}

	/**
	 * Recoge valores de m&eacute;todo, argumentos, perfil, usuario e idioma
	 *
	 * @param strMethod Nombre de m&eacute;todo
	 * @param vArgumentValues Argumentos
	 * @param lUserId Identificador de usuario
	 * @param strUserName Nombre de usuario
	 * @param lProfileId Identificador del perfil
	 * @param strLanguage lenguaje
	 * @param strCountry
	 *
	 * @see     Constructor por defecto
	 */
	public void init(
		String 	strMethod,
		Vector 	vArgumentValues,
		long 	lUserId,
		String 	strUserName,
		long 	lProfileId,
		String 	strLanguage,
		String 	strCountry) {

		strMethodName	= strMethod;

		vArguments		= vArgumentValues;

	}

 	/**
 	 * Establece una conexi&oacute;n externa. Libera la conexi&oacute;n
	 * obtenida del Pool (si la hay) y usa la conexi&oacute;n recibida
	 *
 	 * @param conn   conexi&oacute;n
 	 *
	 * @see		IExecutorMethod#setConnection(Connection)
 	 */
	public void setConnection (Connection conn) {

		// A null argument changes nothing.
		if(conn!=null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection=true;
		}
	}

	/**
     * Obtiene el n&uacute;mero m&aacute;ximo de registros
     *
     * @return  Vector con el resultado o valor con error
	 *
	 * @see		IExecutorMethod#getMaxNumberOfRecords()
     */
	public Vector getMaxNumberOfRecords() {
		Vector	vMaxNumberOfRecords = new Vector(1);

		// Always zero.
		vMaxNumberOfRecords.add(0,new Integer(0)); //No Way

		return vMaxNumberOfRecords;
	}

	/**
     * Obtiene un resultset en funci&oacute;n del nombre de la query
     *
     * @param   strQueryName Nombre de la query
     *
     * @return  el ResultSet buscado
     *
     * @throws  NameNotFoundException si no se encuentra la query buscada
	 *
	 * @see		IExecutorMethod#getResultSet(String)
     */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Only valid after an execute has succeeded, because vResultSet stays null until then.
		// strQueryName must not be null. In the inner vector, index 0 is the query name and index
		// 1 is the ResultSet.
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_GRDIFEPN")) {
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		}
		else
			throw new NameNotFoundException(13L,strQueryName);
	}

 	/**
 	 * Ejecuta las querys con el modo por defecto (1003)
 	 *
	 * @see		Constructor por defecto
 	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

 	/**
 	 * Prepara y ejecuta las querys en funci&oacute;n de un modo
 	 *
 	 * @param iBrowseMode Modo de b&uacute;squeda
	 *
	 * @see 	prepare(int)
	 * @see 	executeQuerys()
 	 */
	public boolean execute(int iBrowseMode)
		throws GcqsQuerySystemException {

		try{
			// This overload closes the earlier statement before prepare replaces ps.
			closeStatements();
			prepare(iBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException e){
			throw e;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
	}

 	/**
 	 * Cierra todas las sentencias en el objeto, establece el argumento y
 	 * nombre de m&eacute;todo, toma el modo de b&uacute;squeda por
 	 * defecto (1003) y ejecuta las querys
 	 *
 	 * @param strMethod Nombre de m&eacute;todo
 	 * @param vArgumentsParam Argumentos
	 *
	 * @throws GcqsQuerySystemException Si hay un error en la clase de gcqs
	 *
	 * @see 	Constructor por defecto
 	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {

		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

 	/**
 	 * Cierra todas las sentencias en el objeto, establece el argumento y
 	 * nombre de m&eacute;todo, toma un modo de b&uacute;squeda y
 	 * ejecuta las querys
 	 *
 	 * @param strMethod Nombre de m&eacute;todo
 	 * @param vArgumentsParam Argumentos
 	 * @param iBrowseMode Modo de b&uacute;squeda
	 *
	 * @throws GcqsQuerySystemException Si hay un error en la clase de gcqs
	 *
	 * @see 	closeStatements()
	 * @see 	prepare(int)
	 * @see 	executeQuerys()
 	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int iBrowseMode) throws GcqsQuerySystemException {

		try {
			// Closing the previous statement also closes any ResultSet it produced. It also
			// returns a pooled connection before prepare opens another.
			closeStatements();

			strMethodName	= strMethod;

			vArguments		= vArgumentsParam;

			prepare(iBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException e){
			throw e;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
	}

 	/**
 	 * Obtiene los resultados
 	 *
 	 * @return  Vector con el resultado
 	 */
	public Vector getResults() {
		return vResultSet;
	}

 	/**
 	 * Cierra todas las sentencias preparables
 	 *
 	 * @throws SQLException si hubo un error en el cierre
 	 */
	public void closeStatements()
		throws SQLException {

		strError=new String();
		boolean	 bError	=false;
		try {

			if(ps!=null) ps.close();

		} catch(SQLException sqlex) {
			strError+="Msg="+		sqlex.getMessage()	+	", "
						 +	"Error code="+ 	 sqlex.getErrorCode()   	+	", "
						 + 	"State="+		sqlex.getSQLState() 	+	"\r\n";
			bError=true;
		} //eof

		// Cleared even after a failed close, so the statement is not closed twice.
		ps=null;

		// If ps.close fails, the pooled connection is still released and the close error is thrown,
		// followed by the pool's message if that failed too.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError) {
			if(bConnOk) return;
		}

		throw new SQLException(strError);
	}

 	/**
 	 * Prepara los PreparedStatements con TemplateSQL, en funci&oacute;n
 	 * de un modo de b&uacute;squeda
 	 *
 	 * @param iBrowseMode Modo de b&uacute;squeda
	 *
	 * @throws SQLException si hubo alg&uacute;n error de SQL
	 * @throws GcqsQuerySystemException  si hubo un error en la clase de gcqs
	 *
	 * @see 	openConnections()
	 * @see 	Constructor por defecto
 	 */
	private void prepare(int iBrowseMode)
		throws SQLException, GcqsQuerySystemException {

		// There is one argument block per query, and this class has a single query. This is
		// checked before any connection is taken.
		if(vArguments.size() != 1){
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}

		if(!openConnections()) {
			throw new SQLException(strError);
		}

		PatternTemplateSQL ptSQL=null;
		Vector vQueryArgument;

		/**QueryID:"CENOPE_QRY_INTERFASE_BO_G_GRDIFEPN" Argument Block 1**/
		vQueryArgument =(Vector)vArguments.get(0);

		// The SQL has no placeholders, so the block must be empty. This runs after
		// openConnections, so a failure here keeps the connection until closeStatements.
		if(vQueryArgument.size() != 0){
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		}

		// Each row is one column, Registro, with five tab-separated fields: element id, function
		// type, cod_origen, value and timestamp. Consumers that split by position must allow for
		// cod_origen in the third place. The function type uses the disposition in force at the
		// reading's time, falling back to one inventory characteristic. rownum < 2 holds that
		// fallback to one row, as a scalar subquery may return no more. The value allows 9 integer
		// and 6 decimal digits, so 3 becomes 3.000000 with the session's decimal character, and
		// trim removes the leading blanks. CHR(58) yields colons, giving YYYYMMDDHH24:MI:SS.
		// Readings are taken from midnight N days back up to today's midnight inclusive, where N
		// is the CODIGO under COD_CLAVE 79. With N = 2, that covers the two previous days plus
		// 00:00:00 today.
		boolean bArrayExpected=false;
		try{

			//Nivel Grupo,Diferencia Energia Programada y Producida Actual
        	ptSQL = new PatternTemplateSQL( "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type "+
												"from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d "+
												"where d.id_elemento = melem.id_secuencial_elementos "+
												"and d.cod_config = 4020 /* Param Asseto en Vigor Geo*/ "+
												"and b.cod_medida = d.cod_medida "+
												"and b.fecha = mc.fecha "+
												"and a.id_secuencial_elementos = melem.id_secuencial_elementos "+
												"and a.id_sec_disposition = b.valor ), "+
												"(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, "+
												"cenbde_valor_carac_tipo b "+
												"where b.id_secuencial_inventario = melem.id_secuencial_inventario "+
												"and b.id_tipo_resto = (select codigo as funciones "+
												"from cenbdt_ref_cod_param where cod_clave = 4010) "+
												"and b.id_valor_carac_tipo = c.id_valor_carac_tipo "+
												"and rownum < 2 ))||chr(9)|| "+
												"cod_origen||chr(9)||"+
												"trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
												"from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, "+
												"a.cod_funcional, a.id_secuencial_inventario,cod_origen "+
												"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "+
												"where med.cod_config = 3423 /* Param Indicadores. Dif. Ener. Prog. y Prod. por Grupo [Actual]per Gruppo */ "+
												"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "+
												"and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc "+
												"where mc.COD_MEDIDA = melem.COD_MEDIDA "+
												"and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) "+
												"and trunc(sysdate, 'DD')" );
			try {

				// Zero means no row limit, consistent with getMaxNumberOfRecords.
				ps=conndbcenope.prepareStatement(ptSQL.getCompleteForm(), iBrowseMode, ResultSet.CONCUR_READ_ONLY);      			ps.setMaxRows(0);

			} catch(NotEnoughArgumentsException neaex) {
				// Rewrapped so that execute maps it to code -1.
				throw new SQLException(neaex.toString());
			} //eof preparar statement

		} catch(ClassCastException 	ex){
				throw new GcqsQuerySystemException((bArrayExpected?11L:12L), (bArrayExpected?"An array value":"A primitive value")+" was expected");
		} //eof Try-catch
	}

 	/**
 	 * Abre las conexiones de la clase
 	 *
 	 * @return True si todas las conexiones se abrieron con &eacute;xito
 	 *
	 * @see 	Constructor por defecto
 	 */
	private boolean openConnections(){
		boolean bOk=true;
		strError=new String();

		// An external connection is kept as given and is never swapped for a pooled one.
		if(!bSetConnection) {
		
			try{

				// A held connection is reused. The pool name and class name must match those given
				// to freeConnection.
				if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope"	,	"CENOPE_MET_INTERFASE_BO_G_GRDIFEPN");

			}catch(Exception excp){
				strError+="Msg="+excp.getMessage()	+"\r\n";
				bOk=false;
			} //eof
		} //eof just in case
		return bOk;
	}

 	/**
 	 * Cierra todas las conexiones de la clase
 	 *
 	 * @return True si todas las conexiones se cerraron con &eacute;xito
 	 *
	 * @see 	Constructor por defecto
 	 */
	private boolean closeConnections(){

		boolean bOk=true;

		strError=new String();

		// A connection from setConnection is owned by the caller and is not freed. bSetConnection
		// is never reset, so the pool is not used again by this instance.
		if(!bSetConnection) {

			try {

				if(conndbcenope != null) refPool.freeConnection("dbcenope"	,	"CENOPE_MET_INTERFASE_BO_G_GRDIFEPN",conndbcenope);

			}catch(Exception excp){
				strError+="Msg="+excp.getMessage()	+"\r\n";
				bOk=false;
			} //eof
			// Nulled even if freeing failed, so openConnections will request a fresh one.
			conndbcenope = null;

		}	//eof

		return bOk;
	}

 	/**
 	 * Ejecuta las querys
 	 *
 	 * @return True si las querys se ejecutaron con &eacute;xito
 	 *
	 * @throws GcqsQuerySystemException si hubo un error en la clase de gcqs
	 *
	 * @see 	Constructor por defecto
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException {

		//Anticipamos la salida por error
		try {
			//Vector From Result Set
			Vector vResultSetAux = new Vector(1);

			//Vector totally clear of results for queryIDs
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_G_GRDIFEPN");
			vResultSetQuery.add(1,ps.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);
			// Set only after executeQuery returns, so a failed run keeps the earlier vResultSet.
			vResultSet = vResultSetAux;

			return true;

	    } //eof
		catch (SQLException sqlex) {
				// -1 marks SQL errors and -2 marks any other exception.
				throw new GcqsQuerySystemException(-1, sqlex.toString());
	    } //eof outbound
		catch (Exception ex) {
				throw new GcqsQuerySystemException(-2, ex.toString());
	    } //eof disabled statements

	}//eof execute queries

}
