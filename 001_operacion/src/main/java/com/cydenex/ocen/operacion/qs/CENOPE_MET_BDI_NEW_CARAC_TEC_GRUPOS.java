/*
 * Runs one fixed read-only SQL query that, for one company id and a list of element ids, joins
 * three UNION ALL branches of characteristic rows (COD_CLAVE 110, 109 and 112) and exposes the
 * open ResultSet under the name CENOPE_QRY_BDI_NEW_CARAC_TEC_GRUPOS. A caller sets the method name
 * and arguments through init or the argument-taking execute, then each execute closes the previous
 * statement, builds a new one in prepare and runs it in executeQuerys. The connection either comes
 * from the shared Pool under "dbcenope" and is returned in closeStatements, or is handed in
 * through setConnection and left open. strError is shared scratch text that openConnections,
 * closeConnections and closeStatements each reset.
 */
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

public class CENOPE_MET_BDI_NEW_CARAC_TEC_GRUPOS implements IExecutorMethod
{
	/**
	 * Error text of the latest open or close attempt; it is reset on each such call, so it only
	 * describes the most recent failure.
	 */
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
/**
 * Holds one entry, a two-element Vector of query name and ResultSet; it is replaced only after a
 * successful executeQuery.
 */
private Vector vResultSet=null;

	/**
	 * True once a caller supplied the connection; from then on openConnections and
	 * closeConnections skip the Pool entirely.
	 */
	private boolean bSetConnection=false;

	private String strLanguageUser=null;
 
 	private PreparedStatement ps0=null;

 	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_BDI_NEW_CARAC_TEC_GRUPOS()
	{
	}
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName=strMethod;
		// The upper-cased language is later spliced into the SQL text in place of LAN_i18N, so a
		// null language fails here rather than in prepare.
		strLanguageUser=strLanguage.toUpperCase();
		vArguments=vArgumentValues;
	}
	public void setConnection(Connection conn)
	{
		if (conn!=null)
		{
			// Called while bSetConnection may still be false, so any Pool connection held so far
			// is returned before the caller's one replaces it.
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}
	public Vector getMaxNumberOfRecords()
	{
		Vector	vMaxNumberOfRecords=new Vector(1);

		// A single zero entry, matching the setMaxRows(0) used when the statement is prepared.
		vMaxNumberOfRecords.add(0, new Integer(0)); 

		return vMaxNumberOfRecords;
	}

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
    {
        // Element 0 of vResultSet is the only query pair; index 1 of that pair is the ResultSet
        // built in executeQuerys.
        if(strQueryName.equals("CENOPE_QRY_BDI_NEW_CARAC_TEC_GRUPOS"))       
            return(ResultSet)((Vector)vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13L,strQueryName);
    }
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bResult=false;
		try
		{
			// Closing first also frees a pooled connection, which prepare then reopens; any
			// ResultSet from the previous run is closed with its statement.
			this.closeStatements();
			prepare(nBrowseMode);
			bResult=executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

		return bResult;
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bResult=false;
		try
		{
			this.closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			bResult=executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

		return bResult;
	}
	public Vector getResults()
	{
		return vResultSet;
	}
	/**
	 * Closes ps0 and then releases the connection, joining both error texts into one message.
	 */
	public void closeStatements() throws SQLException
	{
		strError=new String();
		boolean bError=false;
			try
			{
				if(ps0!=null){
					ps0.close();
				}
			}
			catch( SQLException sqlex )
	        {
		        strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
				bError=true;
	        }
		ps0=null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError&&bConnOk)
			; // do Nothing
		else
			throw new SQLException(strError);
	}
 	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
 	{
 
 		// The first branch parses VALOR_CARACTERISTICA as a number after replacing ',' with the
 		// session decimal separator taken from SUBSTR(1/10,1,1), truncates it to two decimals and
 		// formats it; for example '3,456' with a '.' separator becomes '3.45'. When b_multiple is
 		// not 'N', the value comes from the multi-value row whose orden matches the row holding
 		// the first argument, or 0 if none matches.
 		String  sQueryToken0="SELECT E.ID_SECUENCIAL_ELEMENTOS ,   \t\t R.COD_CLAVE ,   \t\t TO_CHAR ( TRUNC ( TO_NUMBER( REPLACE (   \t\t \t\t DECODE(T.b_multiple, 'N', V.VALOR_CARACTERISTICA,(   \t\t\t\t\t\tNVL((   \t\t\t\t\t\tSELECT mult.valor_caracteristica   \t\t\t\t\t\tFROM cenbde_valor_carac_tipo_mult mult,   \t\t\t\t\t\t\t cenbde_valor_carac_tipo_mult mult2,   \t\t\t\t\t\t\t cenbde_tipo_resto resto2,   \t\t\t\t\t\t\t cenbde_valor_carac_tipo tipo2   \t\t\t\t\t\tWHERE   \t\t\t\t\t\t\t mult.id_valor_Carac_tipo = V.id_valor_carac_tipo   \t\t\t\t\t\t\t AND V.id_tipo_resto = resto2.id_tipo_resto_asoc   \t\t\t\t\t\t\t AND resto2.id_tipo_resto = tipo2.id_tipo_resto   \t\t\t\t\t\t\t AND tipo2.id_secuencial_inventario = E.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t\t\t and tipo2.id_valor_carac_tipo = mult2.id_valor_carac_tipo (+)   \t\t\t\t\t\t\t and mult2.valor_caracteristica = TO_CHAR(? )   \t\t\t\t\t\t\t and mult.orden = mult2.orden ), 0)   \t\t\t\t\t ) /* NVL */   \t\t\t\t\t) /* decode */   \t\t\t\t, ',' , SUBSTR ( 1/10 , 1 , 1 ) ) ) , 2 ) , 'FM99990D00' ) AS VALOR_CARACTERISTICA   \t\t ,TO_CHAR ( TRUNC ( TO_NUMBER( REPLACE (   \t\t \t\t\t DECODE(T.b_multiple, 'N', V.VALOR_CARACTERISTICA,(   \t\t\t\t\t \t NVL((   \t\t\t\t\t\t SELECT mult.valor_caracteristica   \t\t\t\t\t\t FROM cenbde_valor_carac_tipo_mult mult,   \t\t\t\t\t\t \t cenbde_valor_carac_tipo_mult mult2,   \t\t\t\t\t\t\t cenbde_tipo_resto resto2,   \t\t\t\t\t\t\t cenbde_valor_carac_tipo tipo2   \t\t\t\t\t\t WHERE mult.id_valor_Carac_tipo = V.id_valor_carac_tipo   \t\t\t\t\t\t AND V.id_tipo_resto = resto2.id_tipo_resto_asoc   \t\t\t\t\t\t\t AND resto2.id_tipo_resto = tipo2.id_tipo_resto   \t\t\t\t\t\t\t AND tipo2.id_secuencial_inventario = E.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t\t\t and tipo2.id_valor_carac_tipo = mult2.id_valor_carac_tipo (+)   \t\t\t\t\t\t\t and mult2.valor_caracteristica = TO_CHAR(? )   \t\t\t\t\t\t\t and mult.orden = mult2.orden ), 0)   \t\t\t\t\t\t ) /* NVL */   \t\t\t\t\t ) /* decode */   \t\t\t\t, ',' , SUBSTR ( 1/10 , 1 , 1 ) ) ) , 2 ) , 'FM99990D00' ) AS DESCRIPCION   FROM CENBDE_ELEMENTOS E ,   \t CENBDE_VALOR_CARAC_TIPO V ,   \t CENBDT_REF_COD_PARAM R ,   \t CENBDE_TIPO_RESTO T   WHERE E.ID_SECUENCIAL_EMPRESA = ?   \t AND E.ID_SECUENCIAL_ELEMENTOS IN ( ? )   \t AND R.COD_CLAVE = 110   \t AND V.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO   \t AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO   \t AND T.COD_TIPO_ELEMENTO = E.COD_TIPO_ELEMENTO   \t AND T.ID_TIPO_RESTO = R.CODIGO \t   UNION ALL   SELECT E.ID_SECUENCIAL_ELEMENTOS ,   \t R.COD_CLAVE ,   \t V.VALOR_CARACTERISTICA ,   \t(CENBDT_TRASLATE_VIEWID('I04', 'DES', V.VALOR_CARACTERISTICA, 'LAN_i18N')) AS DESCRIPCION   FROM   \t CENBDE_ELEMENTOS E ,   \t CENBDE_VALOR_CARAC_TIPO V ,   \t CENBDT_REF_COD_PARAM R ,   \t CENBDE_TIPO_RESTO T   \t WHERE E.ID_SECUENCIAL_EMPRESA = ?   \t AND E.ID_SECUENCIAL_ELEMENTOS IN ( ? )   \t AND V.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO   \t AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO   \t AND R.COD_CLAVE = 109   \t AND T.COD_TIPO_ELEMENTO = E.COD_TIPO_ELEMENTO   \t AND T.ID_TIPO_RESTO = R.CODIGO   UNION ALL   SELECT E.ID_SECUENCIAL_ELEMENTOS ,   \t\t R.COD_CLAVE ,   \t\t V.VALOR_CARACTERISTICA ,   \t\t (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA FROM CENBDT_V_UNIDADES_DE_OFERTA WHERE CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = V.VALOR_CARACTERISTICA ) AS DES_COR_UOFERTA   FROM CENBDE_ELEMENTOS E ,   \t CENBDE_VALOR_CARAC_TIPO V ,   \t CENBDT_REF_COD_PARAM R ,   \t CENBDE_TIPO_RESTO T   WHERE E.ID_SECUENCIAL_EMPRESA = ?   \t AND E.ID_SECUENCIAL_ELEMENTOS IN ( ? )   \t AND V.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO   \t AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO   \t AND R.COD_CLAVE = 112   \t AND T.COD_TIPO_ELEMENTO = E.COD_TIPO_ELEMENTO   \t AND T.ID_TIPO_RESTO = R.CODIGO";
                // Quotes in the language are doubled so it stays inside its SQL string literal;
                // for example ES becomes 'ES' in the CENBDT_TRASLATE_VIEWID call.
                sQueryToken0=replaceLanguage(sQueryToken0, "LAN_i18N", toSqlLiteralContent(strLanguageUser));

	 		// Exactly one argument block is required, one per query this method runs.
	 		if(vArguments.size()!=1)
				throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");


	 		if(!openConnections())
	        {
	            throw new SQLException(strError);
		    }

  	 		Vector vQueryArgument=(Vector)vArguments.get(0); 
            // Expected block: [0] the value matched by the two multi-value subqueries, [1] the
            // company id, [2] a String[] of element ids.
            if(vQueryArgument.size()!=3)
	 			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
                // Records whether the next cast is to String[] so a ClassCastException can report
                // error 11 (array expected) or 12 (single value expected).
                boolean bArrayExpected=false;

	 		try
	 		{
			

				PatternTemplateSQL ptSQL0=new PatternTemplateSQL(sQueryToken0);
			bArrayExpected=false;
							// Indices 0 to 7 follow the eight question marks in order of
							// appearance: the first value fills both subquery slots, the company
							// id fills each branch's company slot and the id array fills each IN
							// list.
							ptSQL0.setArgument(0, (String)vQueryArgument.get(0), 1);
			bArrayExpected=false;
							ptSQL0.setArgument(1, (String)vQueryArgument.get(0), 1);
			bArrayExpected=false;
							ptSQL0.setArgument(2, (String)vQueryArgument.get(1), 1);
			bArrayExpected=true;
					// Each IN list is checked separately; an empty id array fails with code 19
					// before any statement is prepared.
					if(((String[]) vQueryArgument.get(2)).length == 0)
                        		throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
					ptSQL0.setArgumentArray(3, (String[]) vQueryArgument.get(2), 1);
			bArrayExpected=false;
							ptSQL0.setArgument(4, (String)vQueryArgument.get(1), 1);
			bArrayExpected=true;
					if(((String[]) vQueryArgument.get(2)).length == 0)
                        		throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
					ptSQL0.setArgumentArray(5, (String[]) vQueryArgument.get(2), 1);
			bArrayExpected=false;
							ptSQL0.setArgument(6, (String)vQueryArgument.get(1), 1);
			bArrayExpected=true;
					if(((String[]) vQueryArgument.get(2)).length == 0)
                        		throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
					ptSQL0.setArgumentArray(7, (String[]) vQueryArgument.get(2), 1);
	            try
	            {
					// The caller's browse mode sets the scroll type; concurrency is always
					// read-only.
					ps0=conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
					// Zero means no row limit for the statement.
					ps0.setMaxRows(0);
	            }
	            catch(NotEnoughArgumentsException neaex)
	            {
	                     throw new SQLException(neaex.toString());
	            }
	 		}
	 		catch(ClassCastException ex)
	 		{
	    		// Turns a wrong argument type into a query-system error instead of letting the
	    		// ClassCastException escape.
	    		throw new GcqsQuerySystemException(bArrayExpected?11L:12L,(bArrayExpected?"An array value":"A primitive value")+" was expected");
	 		}
 	}
	/**
	 * Returns "" for null and otherwise doubles each single quote, e.g. O'X becomes O''X.
	 */
	private static String toSqlLiteralContent(String strValue)
	{
		return strValue == null ? "" : strValue.replace("'", "''");
	}
	/**
	 * Replaces every non-overlapping occurrence of aOldPattern from left to right; for example ("a
	 * X b X", "X", "ES") gives "a ES b ES".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern would be found at every position without startIdx advancing, so the
        // input is returned unchanged.
        if (aOldPattern.equals("")) 
        {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
        {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            // Scanning resumes after the match, so text inserted by aNewPattern is never searched
            // again.
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }
	/**
	 * Takes a Pool connection only when none was supplied and none is held yet, so repeated calls
	 * reuse the same connection.
	 */
	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();

	 	if(!bSetConnection)
		{
	 		try
	 		{
							if (conndbcenope == null)
				                  conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_BDI_NEW_CARAC_TEC_GRUPOS");
			            
	        }
	        catch( Exception excp )
	        {
		        // The failure is returned as false with the message in strError; prepare turns it
		        // into an SQLException.
		        strError=strError+"Msg="+excp.getMessage()+"\r\n";

                bOk=false;
	        }
		}

		return bOk;
	}
	/**
	 * Returns false when the Pool refuses the connection; a caller-supplied connection is never
	 * closed here.
	 */
	private boolean closeConnections()
	{
		boolean bOk=true;
		strError=new String();

	 	if(!bSetConnection)
		{
	 		try
	 		{
							if (conndbcenope != null)
								 refPool.freeConnection("dbcenope","CENOPE_MET_BDI_NEW_CARAC_TEC_GRUPOS",conndbcenope);
			            
	        }
	        catch( Exception excp )
	        {
		        strError=strError+"Msg="+excp.getMessage()+"\r\n";
			    bOk=false;
	        }

			// Cleared even when freeConnection failed, so the next openConnections asks the Pool
			// again.
			conndbcenope=null;
		}
 
		return bOk;
	}
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		// Built aside and assigned to vResultSet only after the query runs, so a failed run keeps
		// the previous results.
		Vector vResultSetAux=new Vector(1);
		try
		{


			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_BDI_NEW_CARAC_TEC_GRUPOS");
  	 		vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
	 vResultSet=vResultSetAux;
	 		return true;
		}
		catch( SQLException sqlex )
    	{
        	// Database errors map to code -1, any other failure while running the query to -2.
        	throw new GcqsQuerySystemException(-1L, sqlex.toString());	       
      	} 
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
