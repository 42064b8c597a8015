/*
 * Runs five read-only SELECT queries against the "dbcenshp" data source for one load report and
 * returns their open result sets. The caller supplies five argument blocks, either through init or
 * through the execute overload that takes them. execute closes the earlier statements, prepare
 * opens the connection and builds the five statements, and executeQuerys binds the remaining
 * values and runs them in a fixed order. Results are kept as five [query name, ResultSet] pairs,
 * which getResults returns whole and getResultSet returns one at a time by name. The connection
 * comes from the shared pool unless setConnection supplied one.
 */
package com.cydenex.ocen.shp.qs;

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
 * Class implementing <B>CENSHP_REP_GENERIC_LOAD</B> method.
 * <BR>
 * This class implements the execution of the <B>CENSHP_REP_GENERIC_LOAD</B> method.
 */
public class CENSHP_REP_GENERIC_LOAD implements IExecutorMethod {
	
	/*
	 * INTERFACE METHODS
	*/
	
	/**
	 * @see IExecutorMethod#init( String, Vector, long, String, long, String, String )
	 */
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		// Only the method name and argument blocks are stored; nothing is opened or prepared here,
		// so execute() must run before any result exists. The blocks must be a Vector of five
		// Vectors, in the order the queries run.
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}
	
	/**
	 * @see IExecutorMethod#setConnection( Connection )
	*/
	public void setConnection( Connection conn )
	{
		// A null connection is ignored and the pool stays in use. Otherwise, any pooled connection
		// held so far is freed first, while the flag is still false, so it is not lost when the
		// field is overwritten.
		if( conn != null ) {
			this.closeConnections();
			this.conndbcenshp = conn;
			// From now on openConnections never asks the pool, and closeConnections neither frees
			// nor clears this connection. Nothing resets the flag, so the supplied connection
			// stays in use for the life of this object.
			this.bSetConnection = true;
		}
	}
	
	/**
	 * @see IExecutorMethod#getMaxNumberOfRecords()
	*/
	public Vector getMaxNumberOfRecords()
	{
		// There is one entry per query, in the same index order as the result vector, and each
		// entry is zero. This matches setMaxRows(0) on every statement, which in JDBC means no row
		// limit.
		Vector	vMaxNumberOfRecords = new Vector( 5 );
		
		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 1, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 2, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 3, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 4, new Integer( 0 ) );
		
		return vMaxNumberOfRecords;
	}
	
	/**
	 * @see IExecutorMethod#getResultSet( String )
	 */
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// The name is matched exactly and case-sensitively against the fixed positions that
		// executeQuerys fills, and element 1 of each pair is the ResultSet. A successful execute
		// must come first, because the result vector is only filled there.
		if( strQueryName.equals( "CENSHP_REP_TEMPLATES_RLD" ) ) {
			return (ResultSet)((Vector)vResultSet.get( 0 )).get( 1 );
		}
		else if( strQueryName.equals( "CENSHP_REP_LOAD_DETAIL" ) ) {
			return (ResultSet)((Vector)vResultSet.get( 1 )).get( 1 );
		}
		else if( strQueryName.equals( "CENSHP_REP_COMP_NAME" ) ) {
			return (ResultSet)((Vector)vResultSet.get( 2 )).get( 1 );
		}
		else if( strQueryName.equals( "CENSHP_REP_COMP_VALUE" ) ) {
			return (ResultSet)((Vector)vResultSet.get( 3 )).get( 1 );
		}
		else if( strQueryName.equals( "CENSHP_PRECISION_UNIT" ) ) {
			return (ResultSet)((Vector)vResultSet.get( 4 )).get( 1 );
		}
		else {
			// An unknown name, such as "censhp_rep_load_detail" in lower case, is reported with
			// code 13 and the name itself.
			throw new NameNotFoundException( 13L, strQueryName );
		}
	}
	
	/**
	 * @see IExecutorMethod#execute()
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		// Forward-only is the default browse mode, and every statement is prepared read-only.
		return this.execute( ResultSet.TYPE_FORWARD_ONLY );
	}
	
	/**
	 * @see IExecutorMethod#execute(int)
	*/
	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try {
			// The arguments come from init; statements prepared by an earlier call are closed first,
			// like in the overload taking a method name.
			this.closeStatements();
			// prepare checks the block count and opens the connection before it builds the
			// statements, and executeQuerys binds and runs them, so these two calls must stay in
			// this order.
			this.prepare( nBrowseMode );
			return this.executeQuerys();
		}
		catch( GcqsQuerySystemException ex ) {
			// Errors from prepare and executeQuerys that already carry their own code pass through
			// unchanged. A raw SQLException, including one from closeStatements or from a failed
			// connection open, is wrapped with code -1.
			throw ex;
		}
		catch( SQLException ex ) {
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}
	
	/**
	 * @see IExecutorMethod#execute(String,Vector)
	 */
	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return this.execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}
	
	/**
	 * @see IExecutorMethod#execute(String,Vector,int)
	*/
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try {
			// Closing happens before the new arguments are stored, so the previous run's
			// statements are released even if the new arguments fail validation. This also returns
			// a pooled connection, which prepare then fetches again.
			this.closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare( nBrowseMode );
			return this.executeQuerys();
		}
		catch( GcqsQuerySystemException ex ) {
			throw ex;
		}
		catch( SQLException ex ) {
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}
	
	/**
	 * @see IExecutorMethod#getResults()
	*/
	public Vector getResults()
	{
		// The field itself is returned, so it is null until the first successful run. Its result
		// sets become unusable once closeStatements closes their statements.
		return this.vResultSet;
	}
	
	/**
	 * @see IExecutorMethod#closeStatements()
	*/
	public void closeStatements() throws SQLException
	{
		// Each statement is closed in its own try, so one failure does not stop the others. Every
		// failure appends a line with the message, vendor error code and SQL state. Each field is
		// set to null whatever the close outcome, so a later call never closes the same statement
		// twice.
		this.strError = new String();
		boolean bError = false;
		
		try { if( this.psTemplates != null ) this.psTemplates.close(); } catch( SQLException sqlex ) { this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		this.psTemplates = null;
		try { if( this.psLoadDetail != null ) this.psLoadDetail.close(); } catch( SQLException sqlex ) { this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		this.psLoadDetail = null;
		try { if( this.psCompName != null ) this.psCompName.close(); } catch( SQLException sqlex ) { this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		this.psCompName = null;
		try { if( this.psCompValue != null ) this.psCompValue.close(); } catch( SQLException sqlex ) { this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		this.psCompValue = null;
		try { if( this.psPrecisionUnit != null ) this.psPrecisionUnit.close(); } catch( SQLException sqlex ) { this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		this.psPrecisionUnit = null;
		
		// The connection goes back to the pool even if a statement failed to close; any failure
		// ends in one SQLException carrying all the collected messages.
		String strStmtError = this.strError;
		// closeConnections clears strError as its first step, which is why the statement messages
		// are saved beforehand and joined back afterwards.
		boolean bConnOk = this.closeConnections();
		this.strError = strStmtError + this.strError;
		// Example: if closing psCompName fails and freeing the pooled connection also fails,
		// strError holds both lines and a single SQLException carries them.
		if( !bError ) {
			if( !bConnOk ) bError = true;
		}
		if( bError ) {
			throw new SQLException( this.strError );
		}
	}
	
	/*
	 * PRIVATE METHODS
	*/
	
	/**
	 * This method creates each of the prepared statements needed.
	 * @param nBrowseMode	Constant indicating the browsing mode for the result sets.
	 */
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// The number of blocks must equal the number of queries, otherwise code 6 is raised before
		// any connection is touched.
		if( this.vArguments.size() != 5 ) throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
		// If the pool cannot supply a connection, the message collected by openConnections becomes
		// an SQLException, which execute wraps with code -1.
		if( !this.openConnections() ) throw new SQLException( this.strError );
		
		//preparing CENSHP_REP_TEMPLATES_RLD SELECT
		this.psTemplates = this.conndbcenshp.prepareStatement(
"SELECT N_CAMPO, TEXTO "+
"  FROM CENSHP_LD_DOC_PLANTILLAS  "+
" WHERE TIPO_DOC = 'RLD' AND COD_IDIOMA = ?  "+
" UNION   "+
"SELECT 100 AS N_CAMPO,   "+
"	 (SELECT DES_ESTADO FROM CENSHP_ESTADOS   "+
"	 WHERE ID_ESTADO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2070))   "+
"	 AS TEXTO "+
"  FROM DUAL  "+
" UNION   "+
"SELECT E.ID_ESTADO, ARV_UNIDAD "+
"  FROM (SELECT COD_ESTADO, ID_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO IN (2001, 2003, 2005, 2007, 2009)) E,   "+
"	 CENBDT_V_UNIDADES_MAGN U	  "+
" WHERE E.COD_ESTADO = U.CODIGO"
		, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		// The SQL above has a single placeholder, the language code bound from block 0 in
		// executeQuerys. Each of its three UNION branches yields two columns, N_CAMPO and TEXTO,
		// and UNION drops duplicate rows.
		this.psTemplates.setMaxRows( 0 );
		
		//preparing CENSHP_REP_LOAD_DETAIL SELECT
		this.psLoadDetail = this.conndbcenshp.prepareStatement(
"SELECT C.ID_CARGA AS PROCESO,   "+
"	 (SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE = C.ID_BUQUE) AS BUQUE,   "+
"	 C.CARGO,   "+
"	 (SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'A') AS FECHA_INICIO,   "+
"	 (SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'D') AS FECHA_FIN,   "+
"	 (SELECT DESCRIPCION FROM CENBDT_V_PAISES WHERE CODIGO = C.PAIS) AS PAIS,   "+
"	 (SELECT DESCRIPCION_LARGA FROM CENBDT_V_SHP_PUERTO WHERE CODIGO = C.PUERTO) AS PUERTO,   "+
"	 (SELECT MEDIA_TEMP_VAPOR FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'A') AS TEMP_VAPOR_A,   "+
"	 (SELECT MEDIA_TEMP_VAPOR FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'D') AS TEMP_VAPOR_D,   "+
"	 (SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'A') AS TEMP_LIQ_A,   "+
"	 (SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'D') AS TEMP_LIQ_D,   "+
"	 (SELECT MEDIA_PRESION FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'A') AS PRESION_A,   "+
"	 (SELECT MEDIA_PRESION FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'D') AS PRESION_D,   "+
"	 (? * (SELECT CONSUMO FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'A')) AS CONSUMO_A,	   "+
"	 (? * (SELECT CONSUMO FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'D')) AS CONSUMO_D,   "+
"	 (? * (SELECT SUM(VOLUMEN) FROM CENSHP_CARGA_TANQUE WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'A')) AS VOLUMEN_LIQ_A,   "+
"	 (? * (SELECT SUM(VOLUMEN) FROM CENSHP_CARGA_TANQUE WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'D')) AS VOLUMEN_LIQ_D,   "+
"	 C.K1, C.K2,   "+
"	 C.LNG_DENSIDAD AS LNG_DENSIDAD,   "+
"	 C.LNG_HHV * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2005)) AS LNG_HHV_MASICO,   "+
"	 C.LNG_HHV_MJ_M3 * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2003)) AS LNG_HHV_VOLUM,   "+
"	 C.WOBBE * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2003)) AS WOBBE,   "+
"	 (? * C.VOLUMEN) AS VOLUMEN,   "+
"	 (? * C.MASA) AS MASA,   "+
"	 (? * C.ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS ENERGIA,   "+
"	 (? * C.ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS ENERGIA_OTRA,   "+
"	 C.BOIL_OFF_DENSIDAD,   "+
"	 (C.BOIL_OFF_RETORNADO * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2007))) AS BOIL_OFF_RETORNADO,	   "+
"	 (? * C.BOIL_OFF_VOLUMEN) AS BOIL_OFF_VOLUMEN,   "+
"	 (? * (C.BOIL_OFF_ENERGIA / (C.LNG_HHV*C.LNG_DENSIDAD))) AS VOLUMEN_EQ,   "+
"	 (? * (C.BOIL_OFF_VOLUMEN * C.BOIL_OFF_DENSIDAD)) AS BOIL_OFF_MASA_RET, 	   "+
"	 (? * (C.BOIL_OFF_ENERGIA/ C.LNG_HHV)) AS MASA_EQ,	   "+
"	 (? * C.BOIL_OFF_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS BOIL_OFF_ENERGIA,   "+
"	 (? * C.BOIL_OFF_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS BOIL_OFF_ENERGIA_OTRA,   "+
"	 (? * C.LNG_CONSUMIDO) AS CONSUMO_VOLUMEN,	   "+
"	 (? * (C.CONSUMO_ENERGIA / (C.LNG_HHV*C.LNG_DENSIDAD))) AS CONSUMO_VOLUMEN_EQ,   "+
"	 ((? * (SELECT (SELECT CONSUMO FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'D') - "+
"(SELECT CONSUMO FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'A') FROM DUAL))) AS CONSUMO_MASA,   "+
"	 (? * (C.CONSUMO_ENERGIA / C.LNG_HHV)) AS CONSUMO_MAS_EQ,   "+
"	 (? * C.CONSUMO_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS CONSUMO_ENERGIA,   "+
"	 (? * C.CONSUMO_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS CONSUMO_ENERGIA_OTRA,   "+
"	 ((? * ((C.VOLUMEN -(C.BOIL_OFF_ENERGIA / (C.LNG_HHV*C.LNG_DENSIDAD)) - (C.CONSUMO_ENERGIA / (C.LNG_HHV*C.LNG_DENSIDAD)))))) AS VOLUMEN_EQ_LNG,   "+
"	 (? * C.MASA_FINAL) AS MASA_FINAL,   "+
"	 (? * C.ENERGIA_FINAL * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS ENERGIA_FINAL,   "+
"	 (? * C.ENERGIA_FINAL * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS ENERGIA_FINAL_OTRA "+
"  FROM CENSHP_CARGA C  "+
" WHERE C.ID_CARGA = ?"
		, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		// The SQL above has 25 placeholders. The first 24 multiply computed columns and are all
		// bound to the same factor from block 1, and the 25th, in the WHERE clause, is the load
		// id. Several columns are also multiplied by a CTE_VALOR_MULT looked up through
		// CENSHP_ESTADOS. Example: with a factor of 2, an 'A' consumption of 300 and a 'D'
		// consumption of 500, CONSUMO_MASA is 2 * (500 - 300) = 400.
		this.psLoadDetail.setMaxRows( 0 );
		
		//preparing CENSHP_REP_COMP_NAME SELECT
        Vector vQueryArgument = (Vector)this.vArguments.get( 2 );
		// Block 2 must hold exactly one element, a String[] for the IN list. A block of any other
		// size gets code 1.
		if( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
		boolean bArrayExpected = false;
		try {
			PatternTemplateSQL ptCompName = new PatternTemplateSQL(
"SELECT ROWNUM, COD_COMP, LOWER(F_LNG_BOIL) AS F_LNG_BOIL "+
"  FROM CENSHP_MEDIDAS_CARGA  "+
" WHERE F_LNG_BOIL IN (? )  "+
" ORDER BY ID_MED_C"
				);
			// The flag records which kind of value the next cast expects, so the
			// ClassCastException handler can report code 11 when an array was expected and code 12
			// when a primitive was expected.
			bArrayExpected = true;
			// An empty array is refused with code 19 before the template is filled.
			if( ((String[])vQueryArgument.get( 0 )).length == 0 ) throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed" );
			// The array fills the template's argument 0, and the complete form becomes the
			// statement text. executeQuerys binds no parameters for this statement, so all of its
			// values must arrive through this template.
			ptCompName.setArgumentArray( 0, (String[])vQueryArgument.get( 0 ), 0 );
			try {
				// The three template-built queries take nBrowseMode too.
				this.psCompName = this.conndbcenshp.prepareStatement( ptCompName.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				this.psCompName.setMaxRows( 0 );
			}
			catch( NotEnoughArgumentsException neaex ) {
				// A template left with an unfilled argument is turned into an SQLException, which
				// execute wraps with code -1.
				throw new SQLException( neaex.toString() );
			}
		}
		catch( ClassCastException ex ) {
			// Example: a plain String where the String[] should be leaves the flag true, so the
			// error is code 11, "An array value was expected".
			throw new GcqsQuerySystemException( bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected" );
		}
		
		//preparing CENSHP_REP_COMP_VALUE SELECT
        Vector vCompValueArgument = (Vector)this.vArguments.get( 3 );
		// Block 3 must hold two elements: first a String for COD_CARGA, then a String[] for the IN
		// list.
		if( vCompValueArgument.size() != 2 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
		boolean bArrayExpectedCompValue = false;
		try {
			PatternTemplateSQL ptCompValue = new PatternTemplateSQL(
"SELECT PI.COD_COMP, PI.DES_COMP, LOWER(PI.F_LNG_BOIL) AS F_LNG_BOIL, (PI.VALOR/100) AS VALOR "+
"  FROM CENSHP_DATOS_PI PI  "+
" WHERE PI.COD_CARGA = ?   "+
"	 AND PI.F_MEDIA = 1   "+
"	 AND PI.F_LNG_BOIL IN (? )  "+
" ORDER BY PI.F_LNG_BOIL DESC"
				);
			// The flag is false for the scalar cast, so a String[] given as the first element is
			// reported with code 12.
			bArrayExpectedCompValue = false;
			ptCompValue.setArgument( 0, (String)vCompValueArgument.get( 0 ), 0 );
			bArrayExpectedCompValue = true;
			// The same empty-array rule applies here, with code 19.
			if( ((String[])vCompValueArgument.get( 1 )).length == 0 ) throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed" );
			ptCompValue.setArgumentArray( 1, (String[])vCompValueArgument.get( 1 ), 0 );
			try {
				// As with psCompName, executeQuerys binds nothing for this statement, so the
				// template must carry both values.
				this.psCompValue = this.conndbcenshp.prepareStatement( ptCompValue.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				this.psCompValue.setMaxRows( 0 );
			}
			catch( NotEnoughArgumentsException neaex ) {
				throw new SQLException( neaex.toString() );
			}
		}
		catch( ClassCastException ex ) {
			throw new GcqsQuerySystemException( bArrayExpectedCompValue ? 11L : 12L, (bArrayExpectedCompValue ? "An array value" : "A primitive value") + " was expected" );
		}
		
		//preparing CENSHP_PRECISION_UNIT SELECT
        Vector vPrecisionArgument = (Vector)this.vArguments.get( 4 );
		// Block 4 must hold exactly one String[] of ID_PREC values.
		if( vPrecisionArgument.size() != 1 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
		boolean bArrayExpectedPrecision = false;
		try {
			PatternTemplateSQL ptPrecision = new PatternTemplateSQL(
"SELECT ID_PREC, MAGNITUD, DECIMALES, FORMATO, MASCARA "+
"  FROM CENSHP_CFG_PRECISION  "+
" WHERE ID_PREC IN (? )"
				);
			bArrayExpectedPrecision = true;
			if( ((String[])vPrecisionArgument.get( 0 )).length == 0 ) throw new GcqsQuerySystemException( 19L, "Empty arrays not allowed" );
			ptPrecision.setArgumentArray( 0, (String[])vPrecisionArgument.get( 0 ), 1 );
			try {
				this.psPrecisionUnit = this.conndbcenshp.prepareStatement( ptPrecision.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				this.psPrecisionUnit.setMaxRows( 0 );
			}
			catch( NotEnoughArgumentsException neaex ) {
				throw new SQLException( neaex.toString() );
			}
		}
		catch( ClassCastException ex ) {
			throw new GcqsQuerySystemException( bArrayExpectedPrecision ? 11L : 12L, (bArrayExpectedPrecision ? "An array value" : "A primitive value") + " was expected" );
		}
	}
	
	/**
	 * This method gets a connection from the pool for each data source referenced.
	 * @return Boolean indicating the result of the operation.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		// strError is cleared so that only this call's message is reported.
		this.strError = new String();
		if( !this.bSetConnection ) {
			// A connection is fetched only when none was supplied and none is held. After
			// closeStatements nulls the field, the next execute therefore gets a fresh one from
			// the pool. Any exception from the pool, not only an SQLException, becomes a false
			// result with its message kept.
			try { if( this.conndbcenshp == null )this.conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_REP_GENERIC_LOAD"); } catch( Exception excp ) { this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		}
		
		return bOk;
	}
	
	/**
	 * This method frees in their corresponding pools the connections obtained.
	 * @return Boolean indicating the result of the operation.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		this.strError = new String();
		// With a supplied connection nothing happens and true is returned, so closing and freeing
		// that connection stays with its owner.
		if( !this.bSetConnection ) {
			try { if( this.conndbcenshp != null ) refPool.freeConnection( "dbcenshp", "CENSHP_REP_GENERIC_LOAD", this.conndbcenshp ); } catch( Exception excp ) { this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
			// The field is cleared even when freeing fails, so the next openConnections asks the
			// pool for a new connection.
			this.conndbcenshp = null;
		}
		
		return bOk;
	}
	
	/**
	 * This method executes all the prepared statements.
	 * @return Boolean indicating the result of the operation.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try {
			// Each query's result is stored as a [name, ResultSet] pair at index 0 to 4, the same
			// positions that getResultSet reads.
			Vector	vResultSetAux = new Vector( 5 );
			Vector	vQueryArgument;
			
			//passing arguments into CENSHP_REP_TEMPLATES_RLD SELECT
            vQueryArgument = (Vector)this.vArguments.get( 0 );
			// Block 0 must hold exactly one String, the language code. A non-String value raises
			// ClassCastException, which is reported below with code -2.
			if( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			this.psTemplates.setString( 1, (String)vQueryArgument.get( 0 ));
			//executing CENSHP_REP_TEMPLATES_RLD SELECT
			Vector vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENSHP_REP_TEMPLATES_RLD" );
			vResultSetQuery.add( 1, this.psTemplates.executeQuery());
			vResultSetAux.add( 0, vResultSetQuery );
			
			//passing arguments into CENSHP_REP_LOAD_DETAIL SELECT
            vQueryArgument = (Vector)this.vArguments.get( 1 );
			// Block 1 must hold two Strings: the factor first, then the load id.
			if( vQueryArgument.size() != 2 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			// The factor string is parsed again for each placeholder. Example: "1000" binds 1000.0
			// to all 24 multipliers, while "abc" throws NumberFormatException, which is reported
			// with code -2.
			this.psLoadDetail.setDouble( 1, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 2, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 3, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 4, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 5, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 6, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 7, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 8, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 9, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 10, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 11, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 12, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 13, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 14, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 15, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 16, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 17, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 18, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 19, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 20, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 21, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 22, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 23, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			this.psLoadDetail.setDouble( 24, new Double((String)vQueryArgument.get( 0 )).doubleValue());
			// The id is parsed as a double and then truncated toward zero, so "42" gives 42 and
			// "42.9" also gives 42.
			this.psLoadDetail.setLong( 25, new Double((String)vQueryArgument.get( 1 )).longValue());
			//executing CENSHP_REP_LOAD_DETAIL SELECT
			Vector vResultSetQuery1 = new Vector( 2 );
			vResultSetQuery1.add( 0, "CENSHP_REP_LOAD_DETAIL" );
			// The result sets stay open after this method returns, and they remain usable only
			// until the next closeStatements or execute closes their statements.
			vResultSetQuery1.add( 1, this.psLoadDetail.executeQuery());
			vResultSetAux.add( 1, vResultSetQuery1 );
			//executing CENSHP_REP_COMP_NAME SELECT
			Vector vResultSetQuery2 = new Vector( 2 );
			vResultSetQuery2.add( 0, "CENSHP_REP_COMP_NAME" );
			// The three template-built statements already contain their values, so they run
			// without any binding.
			vResultSetQuery2.add( 1, this.psCompName.executeQuery());
			vResultSetAux.add( 2, vResultSetQuery2 );
			//executing CENSHP_REP_COMP_VALUE SELECT
			Vector vResultSetQuery3 = new Vector( 2 );
			vResultSetQuery3.add( 0, "CENSHP_REP_COMP_VALUE" );
			vResultSetQuery3.add( 1, this.psCompValue.executeQuery());
			vResultSetAux.add( 3, vResultSetQuery3 );
			//executing CENSHP_PRECISION_UNIT SELECT
			Vector vResultSetQuery4 = new Vector( 2 );
			vResultSetQuery4.add( 0, "CENSHP_PRECISION_UNIT" );
			vResultSetQuery4.add( 1, this.psPrecisionUnit.executeQuery());
			vResultSetAux.add( 4, vResultSetQuery4 );
			
			// The result vector is replaced only after all five queries have run. A failure
			// partway leaves the previous vector in place, and its result sets were already closed
			// by the preceding closeStatements.
			this.vResultSet = vResultSetAux;
			return true;
		}
		catch( SQLException sqlex ) {
			// SQL errors are rewrapped with code -1.
			throw new GcqsQuerySystemException( -1L, sqlex.toString());
		}
		catch( Exception ex ) {
			// Any other exception raised in the try, such as NumberFormatException from the parses
			// or ClassCastException from the casts, is rewrapped with code -2 and its toString
			// text.
			throw new GcqsQuerySystemException( -2L, ex.toString());
		}
	}
	
	/*
	 * FIELDS
	*/
	
	/** String with error messages */
	private	String			strError = null;
	/** Method name */
	private	String			strMethodName = null;
	/** Query arguments */
	private	Vector			vArguments = null;
	/** Result sets obtained for each query */
	private	Vector			vResultSet = null;
	/** Boolean indicating whether the connection passed as argument should be used or not. */
	private	boolean			bSetConnection = false;
	
	//prepared statements
	
	/** CENSHP_REP_TEMPLATES_RLD select */
	private PreparedStatement	psTemplates = null;
	/** CENSHP_REP_LOAD_DETAIL select */
	private PreparedStatement	psLoadDetail = null;
	/** CENSHP_REP_COMP_NAME select */
	private PreparedStatement	psCompName = null;
	/** CENSHP_REP_COMP_VALUE select */
	private PreparedStatement	psCompValue = null;
	/** CENSHP_PRECISION_UNIT select */
	private PreparedStatement	psPrecisionUnit = null;
	
	/** Pool of data sources */
	private	Pool			refPool = Pool.getInstance();
	/** Connection with datasource dbcenshp */
	private	Connection		conndbcenshp = null;
}//end of CENSHP_REP_GENERIC_LOAD class
