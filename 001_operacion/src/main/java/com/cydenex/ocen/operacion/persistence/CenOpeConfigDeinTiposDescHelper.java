/*
 * Lists discharge-type rows whose physical asset code matches requested equipment, and stores the
 * rows on the input object. The equipment vector holds pairs of a Long flag and a String code. A
 * nonzero flag makes the code a root whose whole descendant tree, found with CONNECT BY on the
 * elements view, is matched. A zero flag matches the code itself. A first query counts the
 * descendants only to choose between an IN list and a single equality.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.util.DynamicQueryObject;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class CenOpeConfigDeinTiposDescHelper {
	private static String DB = "dbcenope";
	private static String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private static ResourceBundle errorBundle = null;
	private static Log logInstance = null;
	
	/**
	 * Obtiene una lista de registros a desplegar en pantalla
	 * de acuerdo a los atributos que tenga el objeto entrada
	 * y la deja en la salida de entrada
	 * @param header
	 * @param entrada
	 * @return true
	 * @throws SQLException, BusinessRuleException
	 */
	public static boolean selectListOfRegisters(CenOpeRqHeaderData header,
			CenOpeConfigDeinTiposDescData entrada) throws SQLException,
			BusinessRuleException {
		
		StringBuffer whereEquipos = new StringBuffer();
		long lnumeroHijos = 0;
		long lhijos = 0;
		boolean bEquipos = false;
		int g = 0;
		int gg = 0;
		String sQueryChildren = null;
		String swhereChildren = new String("");
	    ArrayList lstViewCols = null;
	    ArrayList lstChildCols = null;
		StringBuffer queryFinal = new StringBuffer();
		sQueryChildren = new String("SELECT DISTINCT(ID_SECUENCIAL_ELEMENTOS) " +
				"FROM CENBDE_V_ELEMENTOS " +
				"START WITH ID_SECUENCIAL_ELEMENTOS IN (");
		String sSelect = new String("SELECT " +
				"A.ID_DEIN_TIPOS_DESC , " +
				" A.OPTIMIST_LOCK , " +
				" A.COD_TIPO_DESC_USU , " +
				" A.DES_TIPO_DESCARGO , " +
				" A.COD_ACT_FISICO , " +
				" ( SELECT NOM_FUNCIONAL " +
				" FROM CENBDE_V_ELEMENTOS " +
				" WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACT_FISICO ) " +
				" ) AS DES_ACT_FISICO " +
				" FROM CENOPE_DEIN_TIPOS_DESC A ");
		whereEquipos.append(" A.COD_ACT_FISICO ");

		// Pairs are read as flag at 2*a and code at 2*a+1, and an odd trailing entry is dropped by
		// the integer division. For example, pairs (1,'A'),(0,'B') make 'A' the only START WITH
		// root.
		for(int a=0; a<entrada.getEquipos().size()/2; a++) {
			lhijos = ((Long)entrada.getEquipos().elementAt(2*a)).longValue();
			if (lhijos != 0) {
				if(!swhereChildren.equals("")) {
					swhereChildren = swhereChildren + ",";
				}
				swhereChildren = swhereChildren +
					toSqlLiteral((String) entrada.getEquipos().elementAt(2*a+1));
			}
		}
		if(!swhereChildren.equals("")) {
			swhereChildren = swhereChildren + ") CONNECT BY PRIOR " +
			"COD_FUNCIONAL = COD_FUNCIONAL_PADRE";
			// The same START WITH list is used below as an IN subquery, so a row can match any
			// descendant.
	        // This query runs on its own only to count descendants, and that count decides between
	        // IN and = below.
	        try{
	            lstChildCols = DynamicQueryObject.executeTempSentence(header.getConn(),
	            		    sQueryChildren + swhereChildren);
	            lnumeroHijos = (long) lstChildCols.size();
	        } catch (BusinessRuleException e) {
	            // Error code -100 is handled as an empty result, so zero descendants are counted;
	            // any other error is rethrown.
	            if (e.getErrorCode() == -100) {
	                lstChildCols = new ArrayList();
	                lnumeroHijos = 0;
	            }else {
	                throw e;
	            }
	        }
		}

		// Example: one pair with flag 0 and no descendants gives 1+0, which is not above 1, so the
		// else branch writes "= 'code'" from the first pair. Two pairs, or a tree that returns
		// rows, switch to an IN list.
		if((entrada.getEquipos().size()/2) + lnumeroHijos>1){
			whereEquipos.append("IN (");
			// Se parten las listas IN en bloques de 1000 elementos
	        for(int a=0; a<entrada.getEquipos().size()/2; a++)
	        {
	        	if(((Long)entrada.getEquipos().elementAt(2*a)).longValue()==0)
				{
	        		// With only nonzero flags, bEquipos stays false and this IN list is left out
	        		// of the final query.
	        		bEquipos = true;
	        		if(gg == 0)
	        			gg++;
	        		// gg counts the IN blocks opened and g the direct codes written. When g
	        		// reaches gg*1000 a new OR ... IN block starts, so the 1001st code opens block
	        		// two without a leading comma.
	        		if(g < gg * 1000)
	        		{
	        			if(g > 0)
	        				whereEquipos.append(",");
	        			whereEquipos.append(toSqlLiteral((String)entrada.getEquipos().elementAt(2*a+1)));
	        		}
	        		else
	        		{
	        			gg++;
	        			whereEquipos.append(") OR A.COD_ACT_FISICO IN (");
	        			whereEquipos.append(toSqlLiteral((String)entrada.getEquipos().elementAt(2*a+1)));
	        		}
	        		g++;
	        	}
	        }
			whereEquipos.append(") ");
		}
		else
		{
			bEquipos = true;
			whereEquipos.append("= " + toSqlLiteral((String) entrada.getEquipos().elementAt(1)) + " ");
		}

		/*Cadena que gestiona que no muestre ninguna instalacion*/
		sSelect = sSelect + " WHERE 'SIN_NODO' <> " + toSqlLiteral(entrada.getCodInstalacion());

        if(!swhereChildren.equals(""))
        {
			// With descendant roots, a row matches when its code is in the descendant subquery or,
			// if direct codes exist, in the direct list. Both tests sit in one parenthesised
			// group.
			sSelect = sSelect + " AND ( A.COD_ACT_FISICO IN (" + sQueryChildren + swhereChildren + ")";
			if(bEquipos) 
			{
				sSelect = sSelect + " OR " + whereEquipos;
			}
			sSelect = sSelect + " )";
        }
        else
        {
        	sSelect = sSelect + " AND " + whereEquipos;
        }

		queryFinal.append(sSelect + " ORDER BY A.DES_TIPO_DESCARGO");
		try {
			lstViewCols = DynamicQueryObject.executeTempSentence(
					header.getConn(),
					queryFinal.toString());
		} catch (BusinessRuleException e) {
			if (e.getErrorCode() == -100) {
				lstViewCols = new ArrayList();
			} else {
				throw e;
			}
		}
		entrada.setSalida(lstViewCols);
		
		return true;
	}

	/**
	 * Wraps the value in quotes and doubles embedded quotes, so O'K becomes 'O''K'; a null becomes
	 * 'null'.
	 */
	private static String toSqlLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}
}
