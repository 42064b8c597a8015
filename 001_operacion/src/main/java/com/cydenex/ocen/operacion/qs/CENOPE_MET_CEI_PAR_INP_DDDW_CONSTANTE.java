/*
 * Runs three read-only SQL queries on one connection and hands back their result sets by query
 * name. A caller passes a Vector of three argument blocks, one per query, through init or
 * execute(method, args). prepare checks each block's size and element types, builds the first two
 * statements with IN lists sized to the given arrays, and prepares the third. executeQuerys binds
 * the third statement's values, runs all three and stores name/ResultSet pairs in vResultSet for
 * getResultSet and getResults. The connection comes either from setConnection, which the caller
 * keeps owning, or from Pool, which closeStatements gives back; results must be read before the
 * next execute or closeStatements, since closing a statement closes its result set.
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

public class CENOPE_MET_CEI_PAR_INP_DDDW_CONSTANTE implements IExecutorMethod
{
    /**
     * Number of argument blocks prepare requires and number of queries run; also sizes the vector
     * from getMaxNumberOfRecords.
     */
    private final static int ARGUMENT_NUMBER=3; 
    
    /**
     * Collects error text for the SQLException thrown on a failed open or close; openConnections
     * and closeConnections reset it on each call.
     */
    private String strError=null;
    private String strMethodName=null;
    private Vector vArguments=null;
    private Vector vResultSet=null;
    /**
     * Becomes true once setConnection gets a non-null connection and is never cleared, so from
     * then on the pool is neither asked for nor given back a connection.
     */
    private boolean bSetConnection=false;
    private String strLanguageUser = null;
	
    /**
     * Owners of the three result sets stored in vResultSet; closing one of these also closes its
     * result set.
     */
    private PreparedStatement ps0=null;
    private PreparedStatement ps1=null;
    private PreparedStatement ps2=null;
    
    private Pool refPool=null;
    
    private Connection conndbcenope=null;

    // Constructor
    public CENOPE_MET_CEI_PAR_INP_DDDW_CONSTANTE()
    {
        // Obtains an instance of Pool
        refPool = Pool.getInstance();
    }
    
    /**
     * Only the method name, language and argument blocks are kept; strTypeLanguage must be
     * non-null since it is uppercased here, and the uppercased value is bound into the second
     * query and substituted into the third query's text.
     */
    public void init(String strMetodo,
    				 java.util.Vector vArgumentos,
  	 				 long lIdUsuario, String strUserName, 
					 long lIdPerfilUsuario,
    				 String strTypeLanguage,
    				 String strCodPais){
        strMethodName=strMetodo;
        strLanguageUser = strTypeLanguage.toUpperCase();
        vArguments=vArgumentos;
    }

    public void setConnection(Connection conn)
    {
        // A null connection is ignored and the current state is kept.
        if(conn!=null)
        {
            // Gives a pooled connection back before switching; this runs while bSetConnection is
            // still false, so only a pool connection is freed, never an earlier external one.
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection=true;
        }
    }
    /**
     * One entry per query, all zero, the same value each statement receives through setMaxRows.
     */
    public Vector getMaxNumberOfRecords(){
    	Vector vMaxNumberOfRecords=new Vector(ARGUMENT_NUMBER);
    	vMaxNumberOfRecords.add(0, new Integer(0));
    	vMaxNumberOfRecords.add(1, new Integer(0));
    	vMaxNumberOfRecords.add(2, new Integer(0));
    	return vMaxNumberOfRecords;   
    }
    
    /**
     * Each name maps to a fixed slot in vResultSet and the ResultSet is element 1 of that slot's
     * pair; execute must have succeeded first, and an unknown name raises code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
     
        if ( strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_VAL_MAS") )
            return (ResultSet)((java.util.Vector)(vResultSet.get(0))).get(1);
        else if ( strQueryName.equals("CENOPE_QRY_CEI_PAR_CAU") )
            return (ResultSet)((java.util.Vector)(vResultSet.get(1))).get(1);
        else if ( strQueryName.equals("CENOPE_QRY_CEI_GRU_CON") )
            return (ResultSet)((java.util.Vector)(vResultSet.get(2))).get(1);
        else 
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException{
        
    	    // Forward-only is the default browse mode.
    	    return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
        try{
            // Closes the previous statements and releases a pooled connection before prepare opens
            // one again; a failure here is an SQLException and is wrapped with code -1 below.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }catch (GcqsQuerySystemException ex){
			// Rethrown as is so the codes set in prepare and executeQuerys (1, 6, 11, 12, 19)
			// reach the caller.
			throw ex;
        }catch (java.sql.SQLException ex){
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    public boolean execute(String strMetodo, java.util.Vector vArgumentosParam) throws GcqsQuerySystemException{
        return execute(strMetodo, vArgumentosParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute(String strMetodo, java.util.Vector vArgumentosParam, int nBrowseMode) throws GcqsQuerySystemException{
        try{
            closeStatements();
            // The new name and blocks replace those stored by init before prepare reads them.
            this.strMethodName=strMetodo;
		    this.vArguments=vArgumentosParam;
            prepare(nBrowseMode);
			return executeQuerys();
        }
		catch (GcqsQuerySystemException ex){
			throw ex;
		}	
		catch (SQLException ex){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
    }
    
    /**
     * Three [name, ResultSet] pairs in query order; null until an execute has succeeded.
     */
    public Vector getResults(){
        return vResultSet;
    }
    public void closeStatements()
            throws java.sql.SQLException{
        // Each statement is closed in its own try so one failure doesn't stop the rest, and each
        // reference is nulled whether or not close worked.
        strError=new String();
        boolean bError=false;
        try{if(ps0!=null) ps0.close();}
        catch(java.sql.SQLException sqlex){
            strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError=true;
        }
        ps0=null;
        try{if(ps1!=null) ps1.close();}
        catch(java.sql.SQLException sqlex){
            strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError=true;
        }
        ps1=null;
        try{if(ps2!=null) ps2.close();}
        catch(java.sql.SQLException sqlex){
            strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError=true;
        }
        ps2=null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections resets strError, so the statement messages saved just before are put
        // back in front of any pool message.
        strError = strStmtError + strError;
        if(bError||!bConnOk)
            throw new java.sql.SQLException(strError);
    }
    /**
     * Validates and prepares all three statements; a check that fails after ps0 or ps1 is prepared
     * leaves it open until the next closeStatements.
     */
    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException{
		if(vArguments.size()!=ARGUMENT_NUMBER)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // openConnections leaves the pool's message in strError, which becomes the SQLException
        // text that execute wraps with code -1.
        if(!openConnections())
            throw new java.sql.SQLException(strError);
        
        
        Vector vQueryArgument0=(Vector)vArguments.get(0);
        // Block 0 holds, in order: flag string, array of COD_MAS values, flag string, array of
        // ID_PAR_TIP values.
        if(vQueryArgument0.size()!=4)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // Set just before each cast so a ClassCastException can be reported as code 11 when an
        // array was expected or 12 when a plain string was.
        boolean bArrayExpected=false;
        try{
            bArrayExpected=false;
            String strArg00=(String)vQueryArgument0.get(0);
            bArrayExpected=true;
            String[] aArg01=(String[])vQueryArgument0.get(1);
            // An empty array would make placeholders return nothing and leave "IN (  )" in the
            // text, which is invalid SQL, so it is rejected with code 19.
            if(aArg01.length==0)
            	throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            bArrayExpected=false;
            String strArg02=(String)vQueryArgument0.get(2);
            bArrayExpected=true;
            String[] aArg03=(String[])vQueryArgument0.get(3);
            if(aArg03.length==0)
            	throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            // Each "0 = ?" acts as a switch: binding "0" makes it true and drops the IN filter,
            // any other value applies it.
            String sQueryToken0="SELECT " +
				"   CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_INP_VAL_MAS, " +
				"   CENOPE_CEI_PAR_INP_VAL_MAS.MAS_PAR_INP_MAS, " +
				"   CENOPE_CEI_PAR_INP_VAL_MAS.VAL_PAR_INP_MAS, " +
				"   CENOPE_CEI_PAR_TIP_MAS.COD_MAS, " +
				"   CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP, " +
				"   CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_TIP_MAS " +
				"   FROM CENOPE_CEI_PAR_INP_VAL_MAS, " +
				"   CENOPE_CEI_PAR_TIP_MAS " +
				"   WHERE CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_TIP_MAS = CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS " +
				"   AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.COD_MAS IN ( " + placeholders(aArg01.length) + " )) " +
				"   AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP IN ( " + placeholders(aArg03.length) + " ))";
            // The statement text is final only now that both array lengths are known.
            ps0=conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // Zero means no row limit in JDBC.
            ps0.setMaxRows(0);
            // Binding order must follow the markers in the text; with 2 codes and 3 ids the flag
            // takes index 1, codes 2 and 3, the second flag 4, ids 5 to 7.
            int nIndex0=1;
            ps0.setString(nIndex0++, strArg00);
            for(int i=0;i<aArg01.length;i++)
                ps0.setString(nIndex0++, aArg01[i]);
            ps0.setString(nIndex0++, strArg02);
            for(int i=0;i<aArg03.length;i++)
                ps0.setString(nIndex0++, aArg03[i]);
        }catch (ClassCastException ex) {       
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value")+" was expected");
        } 
        
        
        Vector vQueryArgument1=(Vector)vArguments.get(1);
        // Block 1 holds an array at index 0 and strings at indexes 1 to 7.
        if(vQueryArgument1.size()!=8)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        
        boolean bArrayExpected1=false;
        try{
            bArrayExpected1=false;
            // Index 1 is read before index 0, so the flag is false for this cast and true for the
            // array cast that follows.
            String strArg11=(String)vQueryArgument1.get(1);
            bArrayExpected1=true;
            String[] aArg10=(String[])vQueryArgument1.get(0);
            if(aArg10.length==0)
            	throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            bArrayExpected1=false;
            String strArg12=(String)vQueryArgument1.get(2);
            String strArg13=(String)vQueryArgument1.get(3);
            String strArg14=(String)vQueryArgument1.get(4);
            String strArg15=(String)vQueryArgument1.get(5);
            String strArg16=(String)vQueryArgument1.get(6);
            String strArg17=(String)vQueryArgument1.get(7);
            // COD_PAR_CLA filter: element 1 set to "1" keeps codes in the array, set to "0" keeps
            // every non-null code, and element 2 set to "1" adds rows with a null code. The
            // COD_TIP_GRU filter works the same way with element 4, element 3 as the value and
            // element 5 for nulls; element 6 set to "0" skips the text match on element 7.
            String sQueryToken1="SELECT ID_PAR_CAU, " +
				"  	 COD_PAR_CAU, " +
				"  	 DES_PAR_CAU, " +
				"  	 COD_PAR_CLA, " +
				"   CENBDT_TRASLATE_VIEWID('O72', 'DES', COD_PAR_CLA , ?) AS DES_PAR_CLA, " +
				"  	 COD_TIP_GRU , " +
				"  	 OPTIMIST_LOCK " +
				"   FROM CENOPE_CEI_PAR_CAU " +
				 	 "WHERE  " +
				 	 "( " +
				 	 "  ( 1 = ? AND COD_PAR_CLA IN ( " + placeholders(aArg10.length) + " ) ) " +
				 	 "  OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL ) " +
				 	 "  OR ( 1 = ? AND COD_PAR_CLA IS NULL ) " +
				 	 " ) " +
					 "  AND " +
				 	 " ( " +
				 	 "  ( 1 = ? AND COD_TIP_GRU = ? ) " +
				 	 "  OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL ) " +
				 	 "  OR ( 1 = ? AND COD_TIP_GRU IS NULL ) " +
				 	 " ) " +
				 	 " AND " +
				 	 " ( 0 = ? OR UPPER ( COD_PAR_CAU ) LIKE '%' || UPPER ( ? ) || '%' )"; 
            ps1=conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps1.setMaxRows(0);
            int nIndex1=1;
            // First marker is the language passed to the translation function in the select list.
            ps1.setString(nIndex1++, strLanguageUser);
            ps1.setString(nIndex1++, strArg11);
            for(int i=0;i<aArg10.length;i++)
                ps1.setString(nIndex1++, aArg10[i]);
            // Element 1 is bound twice, once against 1 and once against 0; for example "1" with
            // element 2 "0" keeps only listed codes, while "0" with element 2 "1" keeps rows with
            // any code or none.
            ps1.setString(nIndex1++, strArg11);
            ps1.setString(nIndex1++, strArg12);
            // Element 4 feeds both "1 = ?" and "0 = ?" of the group-type filter, with element 3
            // bound between them as the compared COD_TIP_GRU value.
            ps1.setString(nIndex1++, strArg14);
            ps1.setString(nIndex1++, strArg13);
            ps1.setString(nIndex1++, strArg14);
            ps1.setString(nIndex1++, strArg15);
            // Element 7 is matched case-insensitively anywhere inside COD_PAR_CAU, since the SQL
            // wraps it in '%' on both sides.
            ps1.setString(nIndex1++, strArg16);
            ps1.setString(nIndex1++, strArg17);
        }catch (ClassCastException ex) {       
            throw new GcqsQuerySystemException(bArrayExpected1 ? 11L : 12L, (bArrayExpected1 ? "An array value" : "A primitive value")+" was expected");
        } 
        
        
        // Its ten markers are bound in executeQuerys, not here: three for the tree start (all
        // 'ARE' elements or one given id), two for the group-type filter and five for choosing
        // which configurations of each group are returned.
        String sQueryToken2="SELECT  " +
				"  ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )  " +
				"  	 AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
				"  							 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') " +
				"  							 START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS " +
				"  							 CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL " +
				"  							)	 " +
				"  ) AS ID_IMPIANTO, " +
				"  ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )  " +
				"  	 AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
				"  							 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') " +
				"  							 START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS " +
				"  							 CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL " +
				"  							)	 " +
				"  ) AS COD_IMPIANTO, " +
				"  ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )  " +
				"  	 AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
				"  							 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') " +
				"  							 START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS " +
				"  							 CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL " +
				"  							)	 " +
				"  ) AS NOM_IMPIANTO, " +
				"  ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )  " +
				"  	 AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
				"  							 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') " +
				"  							 START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS " +
				"  							 CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL " +
				"  							)	 " +
				"  ) AS ID_MODULO , " +
				"  ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )  " +
				"  	 AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
				"  							 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') " +
				"  							 START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS " +
				"  							 CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL " +
				"  							)	 " +
				"  ) AS COD_MODULO , " +
				"  ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )  " +
				"  	 AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
				"  							 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') " +
				"  							 START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS " +
				"  							 CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL " +
				"  							)	 " +
				"  ) AS NOM_MODULO , " +
				"  CCGC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO , " +
				"  " +
				"  ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS COD_GRUPO , " +
				"  ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS NOM_GRUPO , " +
				"  TTIPOSGRUPOS.VALOR_CARACTERISTICA AS COD_TIP_GRU, " +
				"  CCGC.ID_GRU_CON, " +
				"  ( SELECT CCC.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGC.ID_CON ) AS FEC_INI_VAL_CON_TS, " +
				"  ( SELECT MIN(CCC.FEC_INI_VAL_CON_TS) FROM CENOPE_CEI_GRU_CON, CENOPE_CEI_CON CCC " +
				"  	 	WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.ID_CON = CCC.ID_CON  " +
				"  	 		AND CCC.FEC_INI_VAL_CON_TS > (SELECT CCC.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGC.ID_CON)  " +
				"  ) AS FEC_FIN_VAL_CON_TS,  " +
				"  CCGC.FLG_PAR_INP_VIG_CAR, " +
				"  CCGC.FLG_GRA_VIG_CAR,  " +
				"  CCGC.OPTIMIST_LOCK AS LOCK_GRU_CON, " +
				"  CCC.ID_CON,	 " +
				"  DECODE((SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = " +
				"  ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')), " +
				"  	" +
				"  	 CCC.ID_CON, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONF_VIGENTE'), " +
				"  	" +
				"  	CCC.COD_CON " +
				"  	 		" +
				"  ) AS COD_CON " +
				"  FROM ( SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
				"  	 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) " +
				"  	 ) TGRUPOS, " +
				"  	 (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
				"  	 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') " +
				"  	 START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 " +
				"  				 UNION " +
				"  				 SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) " +             
				"  	 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE  " +
				"  	 ) TARBOL, " +
				"  	 (SELECT ID_SECUENCIAL_INVENTARIO, VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
				"  	 WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_TIPO_RESTO_CT_TIPO_GRUPO_ELEMENTO_NIVEL_3') " +
				"  	 AND ( 0 = ? OR VALOR_CARACTERISTICA = ? )) TTIPOSGRUPOS, " +
				"  	 " +
				"  	 CENOPE_CEI_GRU_CON CCGC, " +
				"  	 CENOPE_CEI_CON CCC " +
				"  	 WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS " +
				"  	 AND ( ( 1 = ? AND CCGC.ID_CON = ? ) OR " +
				"  	 		( 0 = ? AND " +
				"  			 ( (0 = ? AND CCGC.ID_CON IN ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS)) OR " +
				"  			 	(1 = ? AND CCGC.ID_CON IN ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS " +
				"  					AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')))  " +
				"  			 	) " +
				"  			 )  " +
				"  	 		)  " +
				"  	 ) " +
				"   	 AND TGRUPOS.ID_SECUENCIAL_INVENTARIO = TTIPOSGRUPOS.ID_SECUENCIAL_INVENTARIO " +
				"  	 AND CCGC.ID_CON = CCC.ID_CON " +
				"  	 AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";
        // Any LAN_i18N token in the text is replaced with the uppercased user language before the
        // statement is prepared.
        sQueryToken2=replaceLanguage(sQueryToken2,"LAN_i18N",strLanguageUser);
        // This statement uses the caller's browse mode, like ps0 and ps1.
        ps2=conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // No values are bound yet; executeQuerys binds them after checking block 2's size.
        ps2.setMaxRows(0);
        
    }
	
	// Builds a comma separated list of n bind markers
	private static String placeholders(int n){
      // Example: n=3 gives "?, ?, ?" and n=0 gives an empty string.
      StringBuffer sb=new StringBuffer();
      for(int i=0;i<n;i++){
        if(i>0) sb.append(", ");
        sb.append('?');
      }
      return sb.toString();
    }
	
	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
      // Without this exit an empty pattern would match at startIdx on every pass without moving
      // it, so the loop would never end.
      if(aOldPattern.equals("")){
        return aInput;
      }
      StringBuffer result=new StringBuffer();
      int startIdx=0;
      int idxOld=0;
      // Matches are found left to right without overlap, and replaced text is never scanned again
      // because startIdx advances in the input; for example ("aXXbXX", "XX", "E") gives "aEbE".
      while((idxOld=aInput.indexOf(aOldPattern, startIdx))>=0){
        result.append(aInput.substring(startIdx, idxOld));
        result.append(aNewPattern);
        startIdx=idxOld+aOldPattern.length();
      }
      result.append(aInput.substring(startIdx));
      return result.toString();
    }
    
    private boolean openConnections()
    {
        boolean bOk=true;
        strError=new String();
        // With a caller's connection nothing is done; otherwise the pool is asked only when no
        // connection is held, so repeated calls reuse one.
        if(!bSetConnection){
            try{
                if(conndbcenope==null)
                {	
                    conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_INP_DDDW_CONSTANTE");
                }
            }
            catch(Exception excp){
                // Any exception from the pool is turned into a false return plus a message instead
                // of being thrown.
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk=false;
            }
        }
        return bOk;
    }
    
    private boolean closeConnections()
    {
        boolean bOk=true;
        strError=new String();
        // A caller's connection is left open for its owner; only a pool connection is given back.
        if(!bSetConnection){
            try{
                if(conndbcenope!=null)
                {	
                    refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_INP_DDDW_CONSTANTE",conndbcenope);
                }
            }catch(Exception excp){
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk=false;
            }
            // The reference is dropped even when freeing failed, so the next openConnections asks
            // the pool for a new one.
            conndbcenope=null;
        }
        return bOk;
    }
    
    /**
     * ps0 and ps1 run before block 2 is checked, so a bad block 2 fails after those queries have
     * already run.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException{
        try{
        	
            Vector vResultSetAux=new Vector(3);
            Vector vResultSetQuery=new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_INP_VAL_MAS");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            Vector vResultSetQuery1=new Vector(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_CEI_PAR_CAU");
            vResultSetQuery1.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);
            Vector vQueryArgument2=(Vector)vArguments.get(2);
	        if(vQueryArgument2.size()!=6)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Numeric values arrive as strings, are parsed as Double and cut to long, so "12.9"
            // binds 12; a non-numeric string or a non-string element ends as code -2. Element 0
            // feeds markers 1 to 3 ("1" starts from all 'ARE' elements, other values start from
            // that id), element 1 switches the type filter on element 2, element 4 set to 1 picks
            // the single configuration in element 3, and with 0 element 5 chooses all
            // configurations of the group (0) or only active ones (1).
            ps2.setLong(1, new Double((String)(vQueryArgument2.get(0))).longValue());
            ps2.setLong(2, new Double((String)(vQueryArgument2.get(0))).longValue());
            ps2.setLong(3, new Double((String)(vQueryArgument2.get(0))).longValue());
            ps2.setLong(4, new Double((String)(vQueryArgument2.get(1))).longValue());
            ps2.setString(5, (String)(vQueryArgument2.get(2)));
            ps2.setLong(6, new Double((String)(vQueryArgument2.get(4))).longValue());
            ps2.setLong(7, new Double((String)(vQueryArgument2.get(3))).longValue());
            ps2.setLong(8, new Double((String)(vQueryArgument2.get(4))).longValue());
            ps2.setLong(9, new Double((String)(vQueryArgument2.get(5))).longValue());
            ps2.setLong(10, new Double((String)(vQueryArgument2.get(5))).longValue());
            Vector vResultSetQuery2=new Vector(2);
            vResultSetQuery2.add(0, "CENOPE_QRY_CEI_GRU_CON");
            vResultSetQuery2.add(1, ps2.executeQuery());
            vResultSetAux.add(2, vResultSetQuery2);
            // Stored only after all three queries ran, so on failure the previous vector stays,
            // though its result sets were closed at the start of execute.
            this.vResultSet=vResultSetAux;
            return true;
        }catch (SQLException sqlex){
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }catch (GcqsQuerySystemException ex) {
            throw ex;
        }catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }

}
