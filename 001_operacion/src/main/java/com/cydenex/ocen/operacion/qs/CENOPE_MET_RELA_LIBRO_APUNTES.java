/*
 * Runs two read-only queries on the "dbcenope" database for the query system: entries of a log
 * between two dates for a set of installations, and the entry types that can be chosen. A caller
 * runs init to store the method name, the argument blocks and the language, may hand over its own
 * connection with setConnection, and then runs execute. Execute closes the earlier statements,
 * fills the SQL templates from the argument blocks in prepare, and runs both queries in
 * executeQuerys. The results are kept as [name, ResultSet] pairs that getResultSet looks up by
 * query name. Connections come from the shared Pool unless the caller supplied one.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_RELA_LIBRO_APUNTES implements isf.domain.gcqs.IExecutorMethod
{
	/**
	 * Collects error messages from opening and closing. openConnections and closeConnections reset
	 * it, so closeStatements has to save it before it calls them.
	 */
	private String strError=null;
	private String strMethodName=null;
	/**
	 * Holds exactly two argument blocks (Vectors), one per query, in query order; prepare checks
	 * the count.
	 */
	private Vector vArguments=null;
	/**
	 * Holds two [query name, ResultSet] Vectors, set by executeQuerys at indices 0 and 1.
	 */
	private Vector vResultSet=null;
	/**
	 * When true, the caller owns the connection, and openConnections and closeConnections never
	 * take it from or return it to the Pool.
	 */
	private boolean bSetConnection=false;
	private String strLanguageUser=null;
	
    // Declaration of the Prepared Statements
	
    private PreparedStatement psLibroApuntes=null;
    private PreparedStatement psTiposApunte=null;

	
    // Retrieve a reference to the singleton Pool object
    private Pool refPool=Pool.getInstance();

    // Declaration of the database connections
    private Connection conndbcenope=null;


	/**
	 * Only the method name, the arguments and the upper-cased language are kept. A null
	 * strLanguage throws NullPointerException here.
	 */
	public void init(String strMethod, // Nombre del método
			Vector vArgumentValues, // Argumentos con los que se llama al método
			long lUserId, // ID del usuario actual
			String strUserName, // Nombre del usuario actual
			long lProfileId, // ID del perfil de trabajo seleccionado
			String strLanguage, // Idioma del usuario
			String strCountry) // País del usuario
	{
		this.strMethodName = strMethod;

		// Internacionalización
		this.strLanguageUser = strLanguage.toUpperCase();

		this.vArguments =vArgumentValues;
	}


	/**
	 * A pooled connection still held is returned first, while bSetConnection is still false, so it
	 * is not leaked. A null conn is ignored and pooling stays on.
	 */
	public void setConnection(java.sql.Connection conn) {
	    if(conn != null) {
	        closeConnections();
	        conndbcenope=conn;
	        bSetConnection=true;
	    }
	}


	/**
	 * Returns one zero per query, in query order, matching the setMaxRows(0) calls in prepare,
	 * which under JDBC put no limit on rows.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords=new Vector(2);
        	vMaxNumberOfRecords.add(0,new Integer(0));
        	vMaxNumberOfRecords.add(1,new Integer(0));

		return vMaxNumberOfRecords;
	}
 

    
        


    /**
     * The indices follow the order in which executeQuerys stores results. If execute has not
     * succeeded yet, vResultSet is null and this throws NullPointerException. An unknown name
     * gives NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName)  throws isf.domain.gcqs.NameNotFoundException {

        if(strQueryName.equals("CENOPE_QRY_RELA_LIBRO_APUNTES"))
            return ((ResultSet) ((Vector)vResultSet.get(0)).get(1));

        else if(strQueryName.equals("CENOPE_QRY_RELA_TIPOS_APUNTE"))
            return ((ResultSet) ((Vector)vResultSet.get(1)).get(1));


        throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
    }


    public boolean execute() throws isf.util.GcqsQuerySystemException{
	// Uses a forward-only result set when no browse mode is given.
	return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * nBrowseMode becomes the resultSetType of both prepared statements. SQLExceptions, including
     * those from closeStatements, are wrapped with code -1.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException{
        try{
	    closeStatements();
	    prepare(nBrowseMode);
	    return executeQuerys();
        }
        catch(isf.util.GcqsQuerySystemException ex){
	    throw ex;
        }
        catch(java.sql.SQLException ex){
 	    throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());
        }
    }



    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException{
	return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException{
        try{
	    closeStatements();
	    // The new method name and arguments must be set before prepare, which reads vArguments.
	    this.strMethodName=strMethod;
	    this.vArguments=vArgumentsParam;
	    prepare(nBrowseMode);
	    return executeQuerys();
        }
        catch(isf.util.GcqsQuerySystemException ex){
	    throw ex;
        }
        catch(java.sql.SQLException ex){
 	    throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    
    public Vector getResults(){
	return this.vResultSet;
    }
 
    public void closeStatements() throws java.sql.SQLException{
	// Tries to close every statement even if an earlier close fails, and puts all failures into
	// one SQLException thrown at the end.
	strError=new String();
	boolean bError=false;
    
    try{
	if(psLibroApuntes!=null)
		psLibroApuntes.close();
        }
        catch(java.sql.SQLException sqlex){
	    strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
	    bError=true;
        }
    psLibroApuntes=null;
    try{
	if(psTiposApunte!=null)
		psTiposApunte.close();
        }
        catch(java.sql.SQLException sqlex){
	    strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
	    bError=true;
        }
    psTiposApunte=null;
    // closeConnections resets strError, so the statement errors are saved here and put back in
    // front of any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError||!bConnOk) throw new java.sql.SQLException(strError);
    }
    
    
    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException{
        // CCC Check how many query arguments objects is the method expecting
        int nQueryArgumentsNbr=2;

	// Argument block 0 needs six values: start date, end date and installation codes, given once
	// for each branch of the UNION. Block 1 needs one array of node codes.
	if(vArguments.size()!=nQueryArgumentsNbr) throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        
	// A pool failure is reported as a SQLException that carries the collected message.
	if(!openConnections()) throw new java.sql.SQLException(strError);             

     // Query #0 CENOPE_QRY_RELA_LIBRO_APUNTES
        String sQueryLibroApuntes = "SELECT A.ID_RELA_APUNTES,A.FEC_HOR_APUNTE, "+
				"    A.FEC_HOR_INI,A.FEC_HOR_FIN, "+
				"    A.COD_EQUIPO_AFECTADO, "+ 
				"   ( SELECT NOM_FUNCIONAL "+ 
				"   FROM CENBDE_V_ELEMENTOS "+ 
				"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO )"+ 
				"    ) AS DES_EQUIPO_AFECTADO, "+ 
            			"  A.COD_INSTALACION, "+
				"   ( SELECT NOM_FUNCIONAL "+
				"   FROM CENBDE_V_ELEMENTOS "+
				"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INSTALACION )"+
				"    ) AS DES_INSTALACION, "+
				"    A.COD_TIPO_APUNTE,A.COD_USUARIO, C.DESCRIPCION,"+
				"     A.DES_APUNTE,A.ID_RELA_ESTADOS, "+
				"    A.ID_RELA_EV_ACT,A.IND_INCIDENCIA, "+
				"    A.IND_RELEVANTE, A.IND_CORREGIDO, "+
				"    A.ID_APUNTE_AUX, A.OPTIMIST_LOCK, "+
				"    (CENBDT_TRASLATE_VIEWID('O01', 'DES',A.COD_TIPO_APUNTE , 'LAN_i18N')) AS DES_TIPO_APUNTE,"+
				"   'M' AS COD_TIPO_GENERACION "+
				"    FROM CENOPE_RELA_APUNTES A, "+
				"  CENBDT_V_USUARIOS C "+
				"    WHERE A.ID_RELA_EV_ACT IS NULL "+
				"    AND A.FEC_HOR_INI >= ? "+
				"   AND A.FEC_HOR_INI <= ? "+
				"   AND A.COD_INSTALACION IN ( ? )"+
				"     AND A.COD_USUARIO = C.CODIGO (+)"+
				"     UNION "+
				"   SELECT A.ID_RELA_APUNTES,A.FEC_HOR_APUNTE, "+
				"    A.FEC_HOR_INI,A.FEC_HOR_FIN, "+
				"    A.COD_EQUIPO_AFECTADO, "+
				"   ( SELECT NOM_FUNCIONAL "+
				"   FROM CENBDE_V_ELEMENTOS "+
				"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO )"+
				"    ) AS DES_EQUIPO_AFECTADO, "+
				"  A.COD_INSTALACION, "+
				"   ( SELECT NOM_FUNCIONAL "+
				"   FROM CENBDE_V_ELEMENTOS "+
				"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INSTALACION )"+
				"    ) AS DES_INSTALACION, "+
				"    A.COD_TIPO_APUNTE,A.COD_USUARIO, C.DESCRIPCION,"+
				"     A.DES_APUNTE,A.ID_RELA_ESTADOS, "+
				"    A.ID_RELA_EV_ACT,A.IND_INCIDENCIA, "+
				"    A.IND_RELEVANTE, A.IND_CORREGIDO, "+
				"    A.ID_APUNTE_AUX, A.OPTIMIST_LOCK, "+
				"    B.DES_NOMBRE_EV_ACT AS DES_TIPO_APUNTE,"+
				"     B.COD_TIPO_GENERACION "+
				"    FROM CENOPE_RELA_APUNTES A, CENOPE_RELA_EV_ACT B, CENBDT_V_USUARIOS C"+
				"   WHERE A.ID_RELA_EV_ACT IS NOT NULL "+
				"    AND A.FEC_HOR_INI >= ? "+
				"   AND A.FEC_HOR_INI <= ? "+
				"   AND A.COD_INSTALACION IN ( ? )"+
				"   AND A.COD_USUARIO = C.CODIGO (+)"+
				"    AND A.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT "+
				"    AND A.COD_TIPO_APUNTE = B.COD_TIPO_APUNTE"+
				"    ORDER BY 2 DESC";
                			        
        // The language goes inside a quoted SQL literal, so any single quotes are doubled.
        sQueryLibroApuntes=replaceLanguage(sQueryLibroApuntes,"LAN_i18N",String.valueOf(this.strLanguageUser).replace("'","''"));
        
        Vector vQueryArgumentLibro=(Vector) this.vArguments.get(0);
	if(vQueryArgumentLibro.size()!=6) throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
        // Set before each cast, so a ClassCastException can be reported as code 11 when an array
        // was expected and code 12 when a plain value was expected. For example, a String at index
        // 2 fails the String[] cast and gives code 11.
        boolean bArrayExpected=false;
        try{
            isf.domain.gcqs.PatternTemplateSQL ptSQLLibro=new isf.domain.gcqs.PatternTemplateSQL(sQueryLibroApuntes);
            // Date values are inlined into the SQL text, so single quotes are doubled
            bArrayExpected=false;
          (ptSQLLibro).setArgument(0,"TO_DATE('"+String.valueOf((String)vQueryArgumentLibro.get(0)).replace("'","''")+"', 'YYYY-MM-DD HH24:MI:SS.???')",1);
            bArrayExpected=false;
          (ptSQLLibro).setArgument(1,"TO_DATE('"+String.valueOf((String)vQueryArgumentLibro.get(1)).replace("'","''")+"', 'YYYY-MM-DD HH24:MI:SS.???')",1);
            bArrayExpected=true;
            // An empty array would leave IN ( ) with nothing in it, so it is refused with code 19.
            if(((String[]) vQueryArgumentLibro.get(2)).length==0) throw new isf.util.GcqsQuerySystemException(19L,"Empty arrays not allowed");

          (ptSQLLibro).setArgumentArray(2,(String[]) vQueryArgumentLibro.get(2),0);
            bArrayExpected=false;
          (ptSQLLibro).setArgument(3,"TO_DATE('"+String.valueOf((String)vQueryArgumentLibro.get(3)).replace("'","''")+"', 'YYYY-MM-DD HH24:MI:SS.???')",1);
            bArrayExpected=false;
          (ptSQLLibro).setArgument(4,"TO_DATE('"+String.valueOf((String)vQueryArgumentLibro.get(4)).replace("'","''")+"', 'YYYY-MM-DD HH24:MI:SS.???')",1);
            bArrayExpected=true;
            if(((String[]) vQueryArgumentLibro.get(5)).length==0) throw new isf.util.GcqsQuerySystemException(19L,"Empty arrays not allowed");

          (ptSQLLibro).setArgumentArray(5,(String[]) vQueryArgumentLibro.get(5),0);
            try{
                // The filled template is sent as plain SQL, with no bind parameters, and
                // read-only.
                this.psLibroApuntes=this.conndbcenope.prepareStatement((ptSQLLibro).getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                                psLibroApuntes.setMaxRows(0);

            }
            catch(NotEnoughArgumentsException neaex){
                throw new java.sql.SQLException(neaex.toString());
            }
        }
        catch(java.lang.ClassCastException ex){
            throw new isf.util.GcqsQuerySystemException((bArrayExpected)?11L:12L,((bArrayExpected)?"An array value":"A primitive value")+" was expected");
        }
               // Query #1 CENOPE_QRY_RELA_TIPOS_APUNTE
        String sQueryTiposApunte = "SELECT ''AS COD_INSTALACION,"+
	"    ''AS DES_INSTALACION,"+
					"    COD_APUNTE AS COD_TIPO_APUNTE, "+
					"   CENBDT_TRASLATE_VIEWID('O01','DES',COD_APUNTE ,'LAN_i18N') AS DES_TIPO_APUNTE, "+
					"   0 AS ID_RELA_EV_ACT "+
					"  FROM CENBDT_V_RELA_APUNTE A "+
					"  WHERE A.COD_APUNTE <> 'EV' AND "+
					"  A.COD_APUNTE <> 'AC' "+
					"  UNION "+ 
					"  SELECT A.COD_INSTALACION, "+
					"   ( SELECT NOM_FUNCIONAL "+ 
					"   FROM CENBDE_V_ELEMENTOS "+
					"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INSTALACION )"+
					"    ) AS DES_INSTALACION, "+
					"   A.COD_TIPO_APUNTE, "+
					"   A.DES_NOMBRE_EV_ACT AS DES_TIPO_APUNTE, "+
					"   A.ID_EV_ACT_REF "+ 
					"  FROM CENOPE_RELA_EV_ACT A "+
					"  WHERE "+
					"  COD_NODO_ASOCIADO IN ( ? )"+
					"   AND IND_ACTUAL_VISIBLE = 1"+
					"   ORDER BY 1,3";
                			        
        sQueryTiposApunte=replaceLanguage(sQueryTiposApunte,"LAN_i18N",String.valueOf(this.strLanguageUser).replace("'","''"));
        
        Vector vQueryArgumentTipos=(Vector) this.vArguments.get(1);
	if(vQueryArgumentTipos.size()!=1) throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
        boolean bArrayExpectedTipos=false;
        try{
            isf.domain.gcqs.PatternTemplateSQL ptSQLTipos=new isf.domain.gcqs.PatternTemplateSQL(sQueryTiposApunte);
            bArrayExpectedTipos=true;
            if(((String[]) vQueryArgumentTipos.get(0)).length==0) throw new isf.util.GcqsQuerySystemException(19L,"Empty arrays not allowed");

          (ptSQLTipos).setArgumentArray(0,(String[]) vQueryArgumentTipos.get(0),0);
            try{
                this.psTiposApunte=this.conndbcenope.prepareStatement((ptSQLTipos).getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                                psTiposApunte.setMaxRows(0);

            }
            catch(NotEnoughArgumentsException neaex){
                throw new java.sql.SQLException(neaex.toString());
            }
        }
        catch(java.lang.ClassCastException ex){
            throw new isf.util.GcqsQuerySystemException((bArrayExpectedTipos)?11L:12L,((bArrayExpectedTipos)?"An array value":"A primitive value")+" was expected");
        }

    }
    /**
     * Replaces each match of aOldPattern from left to right, with no overlaps. For example, ("x
     * LAN_i18N y LAN_i18N", "LAN_i18N", "ES") gives "x ES y ES".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	// An empty pattern matches at every index and the loop would never end, so the input is
	// returned as it is.
	if ( aOldPattern.equals("") )
	return aInput;
	StringBuffer result = new StringBuffer();
	int startIdx = 0;
	int idxOld = 0;
	while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
	{
	result.append( aInput.substring(startIdx, idxOld) );
	result.append( aNewPattern );
	startIdx = idxOld + aOldPattern.length();
	}
	result.append( aInput.substring(startIdx) );
	return result.toString();
	}

    
    private boolean openConnections(){
	boolean bOk=true;
	strError=new String();
	// Gets a new connection only when the caller supplied none and none is held yet. Exceptions
	// are turned into strError and a false result.
	if(!bSetConnection){
	    try{
		if (this.conndbcenope==null)
        		conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_RELA_LIBRO_APUNTES");
	    }
	    catch(Exception excp){
		strError+="Msg="+excp.getMessage()+"\r\n";
		bOk=false;
	    }
	}		
        return bOk;
    }
 
    private boolean closeConnections(){
	boolean bOk=true;
	strError=new String();
	// The connection is returned under the same pool name and tag used to get it. The field is
	// cleared even if freeing fails, so the next prepare asks the pool again.
	if(!bSetConnection){
       try{
            if (this.conndbcenope!=null)
		refPool.freeConnection("dbcenope","CENOPE_MET_RELA_LIBRO_APUNTES",conndbcenope);
        	}
        	catch(Exception excp){
        		strError+="Msg="+excp.getMessage()+"\r\n";
        		bOk=false;
        	}
        	conndbcenope=null;
	}
        return bOk;
    }


    /**
     * vResultSet is replaced only after both queries have run. SQL errors are wrapped with code -1
     * and any other exception with code -2, such as a NullPointerException when a statement was
     * never prepared.
     */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException{

	try{
        // Query #0 CENOPE_QRY_RELA_LIBRO_APUNTES
              Vector vResultSetAux=new Vector(2);
	      Vector vResultSetQuery=new Vector(2);
	      vResultSetQuery.add(0,"CENOPE_QRY_RELA_LIBRO_APUNTES");
	      vResultSetQuery.add(1,this.psLibroApuntes.executeQuery());
	      vResultSetAux.add(0,vResultSetQuery);
        // Query #1 CENOPE_QRY_RELA_TIPOS_APUNTE
              Vector vResultSetQuery1=new Vector(2);
	      vResultSetQuery1.add(0,"CENOPE_QRY_RELA_TIPOS_APUNTE");
	      vResultSetQuery1.add(1,this.psTiposApunte.executeQuery());
	      vResultSetAux.add(1,vResultSetQuery1);
	      vResultSet=vResultSetAux;
 	         
	}
	catch(java.sql.SQLException sqlex){
	    throw new isf.util.GcqsQuerySystemException(-1L,sqlex.toString());
	}
	catch(java.lang.Exception ex){
	    throw new isf.util.GcqsQuerySystemException(-2L,ex.toString());
	}
	return true;
    }

}
