/*
 * Loads the full detail of one incident with three parameterised queries on a single connection:
 * the incident row with its descriptions, its state history, and its comments. The lifecycle is
 * the same for each call. init stores the arguments and the upper-cased user language, and each
 * execute closes the previous statements and pooled connection. prepare then builds the three SQL
 * strings, swapping the LAN_i18N marker for the language, and compiles them. executeQuerys binds
 * one numeric id per query and stores the three open ResultSets in query order. getResultSet maps
 * each query name to its position in that vector, and setConnection switches the class to a
 * caller-owned connection that the pool never touches.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_SUIN_DET_INCIDENCIA implements IExecutorMethod
{
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;
	/**
	 * Single quotes are doubled so that the value stays a valid SQL literal once it is placed
	 * inside the quoted 'LAN_i18N' markers. For example, "es" becomes "ES". strLanguage must be
	 * non-null here.
	 */
	private String strLanguageUser=null;
	private PreparedStatement ps0=null;
	private PreparedStatement ps1=null;
	private PreparedStatement ps2=null;	
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;		

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) 
	{
		strMethodName=strMethod;
		// Upper-casing happens before the quote escaping; both results are kept for every later
		// prepare.
		strLanguageUser=strLanguage.toUpperCase().replace("'", "''");
		vArguments=vArgumentValues;
	}

    /**
     * A null conn is ignored. Any pooled connection is freed before the field is overwritten, and
     * from then on open and close leave the connection to its owner.
     */
    public void setConnection(Connection conn )
    {
        if(conn!=null)
        {
            closeConnections();
            conndbcenope=conn;
            bSetConnection=true;
        }
    } 	
	
	/**
	 * Holds one zero per query, in the order of the vector built by executeQuerys. Zero matches
	 * setMaxRows(0), which JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords() 
    {
        Vector vMaxNumberOfRecords=new Vector(3);
        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));
        vMaxNumberOfRecords.add(2,new Integer(0));
        return vMaxNumberOfRecords;
    }
	/**
	 * Positions 0, 1 and 2 follow the order in which executeQuerys adds the queries. Reordering
	 * them there requires changing the indexes here. This is only usable after a successful
	 * execute; an unknown name gives code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{  	
		if (strQueryName.equals("CENOPE_QRY_SUIN_DET_INCIDENCIA"))	
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		if (strQueryName.equals("CENOPE_QRY_SUIN_HIST_ESTADOS"))	
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		if (strQueryName.equals("CENOPE_QRY_SUIN_LIST_COMENTARIOS"))	
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		throw new NameNotFoundException(13,strQueryName);	
	}	
		
	public boolean execute() throws GcqsQuerySystemException
	{
       	return execute(ResultSet.TYPE_FORWARD_ONLY);	
	}
	/**
	 * closeStatements must run before prepare so the three old statements and the pooled
	 * connection are released before new ones are opened.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{   
		try
		{                        
			closeStatements();
			prepare(nBrowseMode);
    		return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
       	return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * Stores the new method name and arguments before preparing, so a later no-argument execute
	 * reuses them.
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{                        
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;			
			prepare(nBrowseMode);
    		return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	} 
	
	public Vector getResults()
	{
		return vResultSet;
	}	

	/**
	 * Each statement is closed in its own try block, so one failure does not stop the others from
	 * closing. Every field is nulled regardless of the outcome.
	 */
	public void closeStatements() throws SQLException
	{
		strError=new String();
		boolean bError=false;		
		
		try
		{
			if (ps0!=null)
				ps0.close();
		}
	   	catch (SQLException sqlex)
  		{
         	strError=strError+"Msg="+ sqlex.getMessage() + ", Error code="+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		ps0=null;
		
		try
		{
			if (ps1!=null)
				ps1.close();
		}
	   	catch (SQLException sqlex)
  		{
         	strError=strError+"Msg="+ sqlex.getMessage() + ", Error code="+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		ps1=null;
		
		try
		{
			if (ps2!=null)
				ps2.close();
		}
	   	catch (SQLException sqlex)
  		{
         	strError=strError+"Msg="+ sqlex.getMessage() + ", Error code="+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		ps2=null;		
		
		// closeConnections resets strError, so the statement errors are saved first and then
		// placed in front of any connection errors.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError)			             	
			throw new SQLException(strError);	
			
		if (!bConnOk)
			throw new SQLException(strError);		
	} 
	
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
    	// Three argument blocks are needed, one per query, each holding a single id string. For
    	// example, [["42"],["42"],["42"]].
    	if (vArguments.size()!=3)
    		throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");    
		    		    		    		
		if (!openConnections())
			throw new SQLException(strError);

		String sQueryToken0="";
		 sQueryToken0		=sQueryToken0+ "SELECT    A.ID_SUIN_INCIDENCIAS ";
		 sQueryToken0		=sQueryToken0+ ",    A.OPTIMIST_LOCK ";
		 sQueryToken0		=sQueryToken0+ ",    A.COD_NODO_ASOCIADO ";
		 // This scalar subquery converts COD_NODO_ASOCIADO to a number to look up its name. A node
		 // code that is not numeric makes the database raise an error at execution time.
		 sQueryToken0		=sQueryToken0+ ",    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO ";
		 sQueryToken0		=sQueryToken0+ ",    A.COD_SUIN_USU ";
		 sQueryToken0		=sQueryToken0+ ",    A.ID_SUIN_ESTADO ";
		 sQueryToken0		=sQueryToken0+ ",    CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO";
		 sQueryToken0		=sQueryToken0+ ",    A.FEC_HOR_INI_TS ";
		 sQueryToken0		=sQueryToken0+ ",    A.FEC_HOR_FIN_TS ";
		 sQueryToken0		=sQueryToken0+ ",    A.ID_TOLLER ";
		 sQueryToken0		=sQueryToken0+ ",    D.DES_TOLLER ";
		 sQueryToken0		=sQueryToken0+ ",    A.COD_MOTIVO ";
		 sQueryToken0		=sQueryToken0+ ",    CENBDT_TRASLATE_VIEWID('O1U','DES',A.COD_MOTIVO ,'LAN_i18N') AS DES_CORT_MOTIVOS";		 
		 sQueryToken0		=sQueryToken0+ ",    A.NUM_VALOR ";
		 sQueryToken0		=sQueryToken0+ ",    A.DES_COMENTARIO ";
		 sQueryToken0		=sQueryToken0+ ",    A.IND_FACTURACION ";		 
		 sQueryToken0		=sQueryToken0+ ",    A.FEC_HOR_SOLICITUD_TS ";
		 sQueryToken0		=sQueryToken0+ ",    A.COD_USUARIO "; 
		 sQueryToken0		=sQueryToken0+ ",    E.DESCRIPCION AS DES_USUARIO ";
		 sQueryToken0		=sQueryToken0+ "  FROM ";
		 sQueryToken0		=sQueryToken0+ "   CENOPE_SUIN_INCIDENCIAS A ";
		 sQueryToken0		=sQueryToken0+ ",    CENOPE_SUIN_ESTADOS B ";
		 sQueryToken0		=sQueryToken0+ ",    CENBDT_V_TOLLERS D ";	
		 sQueryToken0		=sQueryToken0+ ",    CENBDT_V_USUARIOS E ";		 
		 sQueryToken0		=sQueryToken0+ "  WHERE ";
		 sQueryToken0		=sQueryToken0+ "   A.ID_SUIN_INCIDENCIAS = ? ";
		 sQueryToken0		=sQueryToken0+ "   AND A.ID_SUIN_ESTADO = B.ID_SUIN_ESTADO ";
		 sQueryToken0		=sQueryToken0+ "   AND A.ID_TOLLER = D.COD_TOLLER ( + ) ";		
		 sQueryToken0		=sQueryToken0+ "   AND A.COD_USUARIO = E.CODIGO";  
		// For a language of "ES", 'LAN_i18N' becomes 'ES' in both translation calls.
		sQueryToken0 = 	replaceLanguage(sQueryToken0,  "LAN_i18N",strLanguageUser);		

		 
	    ps0=conndbcenope.prepareStatement(sQueryToken0,             
	       	 nBrowseMode, 
	       	 ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		 
		String sQueryToken1="";
		 sQueryToken1		=sQueryToken1+ "SELECT A.ID_SUIN_REL_EST_INC ";
		 sQueryToken1		=sQueryToken1+ ",   \t A.ID_SUIN_ESTADO ";
		 sQueryToken1		=sQueryToken1+ ",    CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO";
		 sQueryToken1		=sQueryToken1+ ",   \t A.ID_SUIN_COMENTARIOS ";
		 sQueryToken1		=sQueryToken1+ ", D.DES_COMENTARIO ";
		 sQueryToken1		=sQueryToken1+ ",    A.FEC_HOR_ESTADO_TS ";
		 sQueryToken1		=sQueryToken1+ ",   \t A.COD_USUARIO ";
		 sQueryToken1		=sQueryToken1+ ", C.DESCRIPCION AS DES_USUARIO ";
		 sQueryToken1		=sQueryToken1+ "  FROM CENOPE_SUIN_REL_EST_INC A , CENOPE_SUIN_ESTADOS B ";
		 sQueryToken1		=sQueryToken1+ ",    CENBDT_V_USUARIOS C ";
		 sQueryToken1		=sQueryToken1+ ", CENOPE_SUIN_COMENTARIOS D ";
		 sQueryToken1		=sQueryToken1+ "  WHERE A.ID_SUIN_INCIDENCIAS = ? ";
		 sQueryToken1		=sQueryToken1+ "  \t AND A.ID_SUIN_ESTADO = B.ID_SUIN_ESTADO ";
		 sQueryToken1		=sQueryToken1+ "  \t AND A.ID_SUIN_COMENTARIOS = D.ID_SUIN_COMENTARIOS ";
		 sQueryToken1		=sQueryToken1+ "  \t AND A.COD_USUARIO = C.CODIGO ( + ) ";
		 // Newest state first. The id breaks ties between entries that share the same timestamp.
		 sQueryToken1		=sQueryToken1+ "  ORDER BY A.FEC_HOR_ESTADO_TS DESC , A.ID_SUIN_REL_EST_INC DESC";
			sQueryToken1 = 	replaceLanguage(sQueryToken1,  "LAN_i18N",strLanguageUser);	    
	    ps1=conndbcenope.prepareStatement(sQueryToken1,             
	       	 nBrowseMode, 
	       	 ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
	    
	    String sQueryToken2="";
	     sQueryToken2	   =sQueryToken2+ "SELECT A.ID_SUIN_COMENTARIOS ";
	     sQueryToken2	   =sQueryToken2+ ", A.OPTIMIST_LOCK ";
	     sQueryToken2	   =sQueryToken2+ ",   \t A.FEC_HOR_COMENTARIO_TS ";
	     sQueryToken2	   =sQueryToken2+ ", A.COD_USUARIO_COMENTARIO ";
		 sQueryToken2	   =sQueryToken2+ ", B.DESCRIPCION AS DES_USUARIO ";
	     sQueryToken2	   =sQueryToken2+ ",   \t A.DES_COMENTARIO ";
		 sQueryToken2      =sQueryToken2+ "  FROM CENOPE_SUIN_COMENTARIOS A , CENBDT_V_USUARIOS B ";
	     sQueryToken2	   =sQueryToken2+ "  WHERE A.ID_SUIN_INCIDENCIAS = ? ";
	     sQueryToken2	   =sQueryToken2+ "  \t AND A.COD_USUARIO_COMENTARIO = B.CODIGO ";
	     // Column 1 is ID_SUIN_COMENTARIOS, so comments come back with the highest id first.
	     sQueryToken2	   =sQueryToken2+ "  ORDER BY 1 DESC";
		// This query contains no marker, so the replacement returns it unchanged.
		sQueryToken2 = 	replaceLanguage(sQueryToken2,  "LAN_i18N",strLanguageUser);	     
	    ps2=conndbcenope.prepareStatement(sQueryToken2,             
	       	 nBrowseMode, 
	       	 ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);	    	
		    	
	}
	 /**
	  * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right. For
	  * example, ("a X b X", "X", "ES") gives "a ES b ES". An empty pattern returns the input
	  * unchanged, because indexOf("") would match at every position and the loop would never
	  * advance.
	  */
	 public static String replaceLanguage(String aInput,
 String aOldPattern,
 String aNewPattern){
if ( aOldPattern.equals("") ){
 return aInput;
}

StringBuffer result= new StringBuffer();

//startIdx and idxOld delimit various chunks of aInput; these
//chunks always end where aOldPattern begins
int startIdx = 0;
int idxOld = 0;
while ( (idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0 ){
//grab a part of aInput which does not include aOldPattern
result.append( aInput.substring(startIdx, idxOld) );
result.append( aNewPattern );

//reset the startIdx to just after the current match, to see
//if there are any further matches
startIdx = idxOld + aOldPattern.length();
}
//the final chunk will go to the end of aInput
result.append( aInput.substring(startIdx) );
return result.toString();
}
	
	/**
	 * Does nothing when the connection is caller-owned. An already held connection is reused;
	 * otherwise one is taken from the pool, and any failure is recorded in strError and returns
	 * false.
	 */
	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();
		
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope==null)
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_SUIN_DET_INCIDENCIA");		
			}
			catch(Exception excp)
			{
				strError=strError+"Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}				
		}
		return bOk;
	} 
	
	private boolean closeConnections()
	{
		boolean bOk=true;
		strError=new String();		

		if (!bSetConnection)		
		{
			try
			{
				if (conndbcenope!=null)
					refPool.freeConnection("dbcenope","CENOPE_MET_SUIN_DET_INCIDENCIA",conndbcenope);		
			}
			catch(Exception excp)
			{
				strError=strError+"Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			// Nulled even when freeConnection fails, so the next open fetches a fresh connection
			// from the pool.
			conndbcenope=null;
		}
				
		return bOk;
	} 

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
        {
			// Each entry is a pair [query name, open ResultSet]. The order 0, 1, 2 is the one
			// getResultSet relies on.
			Vector vResultSetAux=new Vector(3);
			Vector vQueryArgument=null;
			vQueryArgument=(Vector)vArguments.get(0);
			if (vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			// The id is parsed through Double, so "42" binds as 42 and "42.9" binds as 42 after
			// truncation. A non-numeric or null value raises an exception that ends up as code -2.
			ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue()); 

			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SUIN_DET_INCIDENCIA");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// If a later query fails, the result sets already executed stay attached to their
			// statements until the next closeStatements.
			vQueryArgument=(Vector)vArguments.get(1);
			if (vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			ps1.setLong(1,new Double((String)vQueryArgument.get(0)).longValue()); 

			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SUIN_HIST_ESTADOS");
			vResultSetQuery.add(1,ps1.executeQuery());
			vResultSetAux.add(1,vResultSetQuery);
			vQueryArgument=(Vector)vArguments.get(2);
			if (vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			ps2.setLong(1,new Double((String)vQueryArgument.get(0)).longValue()); 

			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SUIN_LIST_COMENTARIOS");
			vResultSetQuery.add(1,ps2.executeQuery());
			vResultSetAux.add(2,vResultSetQuery); 

            // Only assigned after all three queries run. If any step fails, the previous vector
            // remains in place.
            vResultSet=vResultSetAux;

			return true;
		}
		catch(SQLException sqlex)
       	{
			// SQL errors map to -1, parse and cast errors map to -2, and argument-count errors
			// keep code 1.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
       	catch(Exception ex)
       	{
			throw new GcqsQuerySystemException(-2,ex.toString());
       	}
	}	
}
