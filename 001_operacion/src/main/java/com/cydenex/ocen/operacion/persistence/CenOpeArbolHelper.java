/*
 * Loads nodes of a company's element hierarchy, starting from an origin node, and stores the
 * resulting rows in the CenOpeArbolData request through setSalida. Each public select method takes
 * the connection from the transaction header and picks a query strategy: a hierarchical query
 * built here, or a CenOpeComunHelper variant keyed by the virtual tree id. getNodosRefArbol and
 * selectRootNodesExt build START WITH / CONNECT BY queries and filter the returned RegOutBD rows
 * with the private linear-search helpers findParent and findNodoRef. Any SQLException is logged
 * and rethrown as a BusinessRuleException with code -100, so the error bundle passed in must be a
 * CenOpeResourceBundle.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Only static methods and one static logger, so callers need no instance and share no per-call
 * state.
 */
public class CenOpeArbolHelper {

	/**
	 * Logger shared by every method; it records each SQLException with a timestamp before the
	 * exception is rethrown.
	 */
	private static Log logInstance = Log.getInstance();

	/**
	 * Este método obtiene los nodos a partir de otro.
	 *
	 * @param data objeto con la estructura de la transacción
	 * @return retorna "true" o "false"
	 */
	public static boolean selectNodes(CenOpeRqHeaderData data, CenOpeArbolData entrada, ResourceBundle errorBundle)
	throws BusinessRuleException  {

		// Resultados
		boolean bRet = false;

		try {

			// A non-null characteristic code takes priority over the virtual tree id, so a request
			// carrying both runs the local characteristic-based query and ignores the virtual
			// tree.
			if (entrada.getCodCaracteristica() != null)
			{
				// This local variant returns true once its query runs; an empty result is
				// signalled only by an empty list in salida.
				bRet = CenOpeArbolHelper.getNodosRefArbol(data.getConn(), entrada.getIndCompany(), entrada.getIdEmpresa(), entrada.getIdNodoOrigen(), entrada.getIdModulo(), entrada);
			}
			else if (entrada.getIdArbolVirtual() > 0)
			{
				bRet = CenOpeComunHelper.getNodosRefArbol(data.getConn(), entrada.getIndCompany(), entrada.getIdEmpresa(), entrada.getIdNodoOrigen(), entrada.getIdModulo(), entrada, entrada.getIdArbolVirtual());
			}
			else
				bRet = CenOpeComunHelper.getNodosRefArbol(data.getConn(), entrada.getIndCompany(), entrada.getIdEmpresa(), entrada.getIdNodoOrigen(), entrada.getIdModulo(), entrada);
		}
		// Si hay error, lanza excepción (con IDENTIFICADORES DE ERROR)
		catch( SQLException sqlException )
		{
			// The SQLException text becomes the single argument of the ErrorWhileOperatingDatabase
			// message, and the cast below throws ClassCastException if the bundle is not a
			// CenOpeResourceBundle.
			Object[] aErrores = { sqlException.toString() };
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlException.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", aErrores), -100);
		}

		return bRet;
	}

	/**
	 * Este método obtiene los nodos a partir de otro, parametrizados,
	 * a través de una vista.
	 *
	 * @param data objeto con la estructura de la transacción
	 * @return retorna "true" o "false"
	 */
	public static boolean selectNodesVirtual(CenOpeRqHeaderData data, CenOpeArbolData entrada, ResourceBundle errorBundle)
	throws BusinessRuleException  {

		// Resultados
		boolean bRet = false;

		try {

			// With no virtual tree id (zero or negative), no query runs, salida is left as it was
			// and the method returns false.
			if (entrada.getIdArbolVirtual() > 0) {
				bRet = CenOpeComunHelper.getNodosArbolVirtual(data.getConn(), entrada.getIndCompany(), entrada.getIdEmpresa(), entrada.getIdNodoOrigen(), entrada, entrada.getIdArbolVirtual(), entrada.getIdNodoInicial(), entrada.getCodTecnologia(), entrada.getCaractTipoElem());
			}
		} // Si hay error, lanza excepción (con IDENTIFICADORES DE ERROR)
		catch( SQLException sqlException ) {

			Object[] aErrores = { sqlException.toString() };

			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlException.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", aErrores), -100);
		}

		return bRet;
	}

	/**
	 * Este método obtiene los nodos a partir de otro, parametrizados,
	 * a través de una vista.
	 *
	 * @param data objeto con la estructura de la transacción
	 * @return retorna "true" o "false"
	 */
	public static boolean selectNodesVirtualDeli(CenOpeRqHeaderData data,
			CenOpeArbolData entrada, ResourceBundle errorBundle) 		
		throws BusinessRuleException {

		// Resultados
		boolean bRet = false;

		try {

			// Same guard as selectNodesVirtual: a virtual tree id of zero or less skips the query
			// and returns false. Only the CenOpeComunHelper routine that is called differs.
			if (entrada.getIdArbolVirtual() > 0)
				bRet = CenOpeComunHelper.getNodosArbolVirtualDeli(
					data.getConn(), entrada.getIndCompany(),
					entrada.getIdEmpresa(), entrada.getIdNodoOrigen(),
					entrada, entrada.getIdArbolVirtual(),
					entrada.getIdNodoInicial(),entrada.getCodTecnologia(),
					entrada.getCaractTipoElem());
		}
		// Si hay error, lanza excepción (con IDENTIFICADORES DE ERROR)
		catch(SQLException sqlException){
			Object[] aErrores = { sqlException.toString() };
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+sqlException.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase",aErrores),-100);
		}
		return bRet;
	}
		
	/**
	 * Este método obtiene unicamente los nodos de referencia a partir de otro.
	 *
	 * @param data objeto con la estructura de la transacción
	 * @return retorna "true" o "false"
	 */
	public static boolean selectRefNodes(CenOpeRqHeaderData data, CenOpeArbolData entrada, ResourceBundle errorBundle)
	throws BusinessRuleException  {
		// Resultados
		// Vectores
		Vector vAux = new Vector();
		// Stays null only if the helper itself returns null; on SQLException the method throws
		// before salida is set.
		ArrayList aListaRes = null;

		try {

			// Both overloads receive a fresh empty vector and true as the second argument; the
			// virtual-tree overload is used only for a positive id.
			if (entrada.getIdArbolVirtual() > 0)
			aListaRes = CenOpeComunHelper.getNodosRef(data.getConn(), true, entrada.getIndCompany(), entrada.getIdEmpresa(), entrada.getIdNodoOrigen(), entrada.getIdModulo(), vAux, entrada.getIdArbolVirtual());
			else
			aListaRes = CenOpeComunHelper.getNodosRef(data.getConn(), true, entrada.getIndCompany(), entrada.getIdEmpresa(), entrada.getIdNodoOrigen(), entrada.getIdModulo(), vAux);
		}
		// Si hay error, lanza excepción (con IDENTIFICADORES DE ERROR)
		catch( SQLException sqlException )
		{
			Object[] aErrores = { sqlException.toString() };
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlException.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", aErrores), -100);
		}
		// The list is stored as returned, and the method reports true for any run that raises no
		// SQLException, even one with no rows.
		entrada.setSalida(aListaRes);
		return true;
	}

	/**
	 * Este método obtiene los nodos a partir de un nodo raíz.
	 *
	 * @param data objeto con la estructura de la transacción
	 * @return retorna "true" o "false"
	 */
	public static boolean selectRootNodes(CenOpeRqHeaderData data, CenOpeArbolData entrada, ResourceBundle errorBundle)
	throws BusinessRuleException  {

		// Resultados
		boolean bRet = false;

		try {
			// The branch runs from the origin node to the end node given by getIdNodoFin, and the
			// helper fills salida itself.
			bRet = CenOpeComunHelper.getRootNodos(data.getConn(), entrada.getIdEmpresa(), entrada.getIdNodoOrigen(), entrada.getIdNodoFin(), entrada);
		}
		// Si hay error, lanza excepción (con IDENTIFICADORES DE ERROR)
		catch( SQLException sqlException )
		{
			Object[] aErrores = { sqlException.toString() };
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlException.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", aErrores), -100);
		}

		return bRet;
	}

	/**
	 * Este método obtiene los nodos a partir de un nodo raíz.
	 *
	 * @param data objeto con la estructura de la transacción
	 * @return retorna "true" o "false"
	 */
	public static boolean selectRootNodesExt(CenOpeRqHeaderData data, CenOpeArbolData entrada, ResourceBundle errorBundle)
	throws BusinessRuleException  {

		// Resultados
		boolean bRet = false;

		try
		{
			String sQueryInst = null;
			String sQueryTmp = null;
			ArrayList aListaRes = new ArrayList();
			Vector vectorRes = new Vector();
			Vector vListaAux = new Vector();

			ArrayList lstViewCols =null;
			ArrayList lstChildCols = null;
			ArrayList lstChildColsAux = null;
			RegOutBD reg  = null;
			RegOutBD regAux = null;

			long lnumeroHijos = 0;
			long lIdSecElem = 0;
			long lnumeroHijosAux = 0;

			int iNumNivel = 0;
			int iNumNivelRef = 0;

			boolean bNodoOrig = false;

			String sCodFunc = null;
			String sCodFuncPadre = null;

			//Buscamos los otros nodos referencia del modulo para no retornarlos
			sQueryTmp = new String("SELECT ID_BDI_INST ")+
						"FROM CENOPE_BDI_REL_MOD_INST "+
						"WHERE ID_COMUN_MODULOS = "+entrada.getIdModulo() +
						" AND ID_BDI_INST != " + entrada.getIdNodoRef();

			// Lists the other reference nodes of the same module, leaving out idNodoRef. They are
			// used later to detect whether the branch passes through one of them.
			lstChildColsAux = DynamicQueryObject.executeTempSentence(data.getConn(), sQueryTmp, false);

			lnumeroHijosAux = lstChildColsAux.size();

			if (lnumeroHijosAux > 0){
				for (int k=0; k<lnumeroHijosAux; k++){
					regAux = (RegOutBD)lstChildColsAux.get(k);
					// Each id arrives as a string and is stored as a Long, because findNodoRef
					// casts every element to Long. A non-numeric value would throw
					// NumberFormatException.
					vListaAux.addElement(new Long(regAux.getString()));
				}
			}

			//Hay que obtener el nodo inicial y a partir de el, obtener toda la rama...

			sQueryInst = new String("SELECT NUM_NIVEL , ID_SECUENCIAL_ELEMENTOS , ")+
						 "ID_SECUENCIAL_ELEMENTOS "+
						 ", COD_FUNCIONAL, "+
						 "NOM_FUNCIONAL, "+
						 "COD_FUNCIONAL_PADRE, "+
						 "NUM_NIVEL "+
						 " FROM CENBDE_V_ELEMENTOS "+
			 			 "WHERE ID_SECUENCIAL_EMPRESA = "+
			 			 entrada.getIdEmpresa()+ " "+
			 			 "START WITH "+
			 			 "ID_SECUENCIAL_ELEMENTOS = "+
			 			 entrada.getIdNodoFin()+
			 			 " "+
			 			 " CONNECT BY PRIOR "+
						 "COD_FUNCIONAL_PADRE = "+
						 "COD_FUNCIONAL "+
						 " ORDER BY 1 ";

			// The query starts at the end node (idNodoFin) and climbs parent links, since each
			// prior row's parent code must match the next row's code. Ordering by NUM_NIVEL
			// ascending puts the root first. Example: end node at level 4 with ancestors at levels
			// 1 to 3 gives rows in level order 1, 2, 3, 4.
			lstChildCols = DynamicQueryObject.executeTempSentence(data.getConn(), sQueryInst, false);
			lnumeroHijos = lstChildCols.size();

			if (lnumeroHijos > 0){
				// Recorrer el listado original
				for (int g=0; g<lnumeroHijos; g++){
					reg = (RegOutBD)lstChildCols.get(g);
					// The first two selected columns are NUM_NIVEL and ID_SECUENCIAL_ELEMENTOS,
					// and these two reads must stay in that order.
					iNumNivel = Integer.parseInt(reg.getString());
					lIdSecElem = Long.parseLong(reg.getString());

					// Rows before the origin node are dropped, and the origin and every row after
					// it are kept. In the level 1 to 4 example with the origin at level 2, rows 2,
					// 3 and 4 go into salida.
					if (bNodoOrig){
						aListaRes.add(reg);
					}else{
						// Hemos de busca rel nodo origen
						if (lIdSecElem == entrada.getIdNodoOrigen()){
	    					bNodoOrig = true;
	    					aListaRes.add(reg);
	    				}
					}

					// Una vez encontrado el nodo origen, comprueba si algún elemento
					// de la rama es otro nodo referencia del módulo
					if (bNodoOrig && !bRet && !entrada.getIgnoreRef()){
						// bRet latches on the first match and is then never looked up again, so
						// true means at least one kept row, the origin included, is another
						// reference node of the module. Setting ignoreRef keeps the result false.
						bRet = findNodoRef(vListaAux, lIdSecElem);;
					}
				}
		    }
		    // Set even when the origin never appears in the branch, in which case salida is an
		    // empty list.
		    entrada.setSalida(aListaRes);
		 }
		// Si hay error, lanza excepción (con IDENTIFICADORES DE ERROR)
		catch( SQLException sqlException )
		{
			Object[] aErrores = { sqlException.toString() };
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlException.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", aErrores), -100);
		}

		return bRet;
	}

	/**
	 * Linear search that stops at the first element equal to the id; a null or empty list gives
	 * false. Every element must be a Long.
	 */
	private static boolean findNodoRef(Vector vLista, long lIdSecElem){
		int iSize=0;
		boolean bRet = false;

		if(vLista!=null){
			iSize=vLista.size();
			for(int a=0;a<iSize && !bRet;a++){
				if(((Long)vLista.elementAt(a)).longValue()==lIdSecElem){
					bRet = true;
				}
			}
		}
		return bRet;
	}

	
	// Obtiene desde la base de datos los nodos que cuelgan del nodo origen.
	public static boolean getNodosRefArbol(Connection conn, boolean bInd_empresa, long lCod_empresa, long lCod_nodo_orig, long lCod_modulo, CenOpeArbolData data)
  									throws BusinessRuleException, SQLException
	{
		  // Two output modes depend on bInd_empresa: the company mode returns the query rows
		  // unfiltered, while the other mode keeps only the origin node and its descendants, using
		  // the loop below.
		  String sQueryInst = null;
		  String sQueryTmp = null;
		  // Single quote used to wrap the characteristic values as SQL string literals; any quotes
		  // inside those values are doubled before they are inserted.
		  final String fil = "'";

		  ArrayList aListaRes 		= new ArrayList();
		  Vector vListaParent = new Vector();
		  Vector vectorRes = new Vector();

		  ArrayList lstViewCols =null;
		  ArrayList lstChildCols = null;
		  ArrayList lstChildColsAux = null;
		  RegOutBD reg  = null;
		  RegOutBD regAux = null;

		  long lnumeroHijos = 0;
		  long lIdSecElem = 0;
		  long lnumeroHijosAux = 0;

		  int iNumNivel = 0;
		  int iNumNivelRef = 0;

		  boolean bNodoOrig = false;

		  String sCodFunc = null;
		  String sCodFuncPadre = null;

		  // Columnas de la consulta
		  if (!bInd_empresa){
		  	// Without company mode the first five columns are level, id, functional code, parent
		  	// code and id again, read in that order by the loop below. Company mode starts with
		  	// the distinct id only.
		  	sQueryInst = new String("SELECT distinct(a.NUM_NIVEL) , a.ID_SECUENCIAL_ELEMENTOS , ")
			  		   + "a.COD_FUNCIONAL, a.COD_FUNCIONAL_PADRE, a.ID_SECUENCIAL_ELEMENTOS ";
		  }else
		  	sQueryInst = new String("SELECT distinct(a.ID_SECUENCIAL_ELEMENTOS) ");

		  // Columns shared by both modes. id_padre is the parent element's id, or 0 when no
		  // element of the same company has the parent code. area is the ancestor whose element
		  // type equals the global constant OPE_COD_TIPO_ELEMENTO_AREA.
		  sQueryInst = sQueryInst + ",  a.ES_EMPRESA, a.COD_FUNCIONAL, " +
		  							"a.NOM_FUNCIONAL, "+
		  							"a.COD_FUNCIONAL_PADRE, "+
		  							"a.NUM_NIVEL, "+
		  							"nvl((select id_secuencial_elementos from cenbde_elementos b "+
		  							"where b.ID_SECUENCIAL_EMPRESA = a.ID_SECUENCIAL_EMPRESA and b.cod_funcional = a.cod_funcional_padre),0) as id_padre "+
		  							", (select icono from cenbde_tipo_elemento where cod_tipo_elemento = a.cod_tipo_elemento) as icono "+
			  						", (select id_secuencial_elementos as area from cenbde_elementos where cod_tipo_elemento = (select valor from cenbdt_global_cte where global_cte = 'OPE_COD_TIPO_ELEMENTO_AREA') start with id_secuencial_elementos = a.id_secuencial_elementos connect by prior cod_funcional_padre = cod_funcional) as area "+
			  						", a.COD_TIPO_ELEMENTO as tipo_elem"+
			  						", nvl(a.cod_estado_activo, 0), nvl(a.cod_estado_disponible,0), nvl(a.cod_estado_borrado,0) "+
			  						", ( select cod_inventario from cenbde_inventario  where id_secuencial_inventario = a.id_secuencial_inventario ) as cod_inventario"+
		  							", (select nom_inventario from cenbde_inventario  where id_secuencial_inventario = a.id_secuencial_inventario ) as nom_inventario"+
			  						", a.item_f as item_f"+
			  						", (select item from cenbde_inventario  where id_secuencial_inventario = a.id_secuencial_inventario) as item"+
		  							" FROM CENBDE_V_ELEMENTOS a ";

		  // Every row is limited to the requested company; any START WITH clause is appended after
		  // this filter.
		  sQueryInst = sQueryInst + "WHERE a.ID_SECUENCIAL_EMPRESA = "+
		  							lCod_empresa +" ";

          // The hierarchy roots are chosen by the long characteristic value if one is set,
          // otherwise by the associated value. If both are null, no START WITH / CONNECT BY is
          // added and every element of the company is returned. This branch calls toString on
          // getCodCaracteristica, so that code must be non-null; selectNodes checks this before
          // calling.
          if (data.getValorCaractTipoLarga() != null)

          	sQueryInst = sQueryInst +
			                 "START WITH "+
			                 "a.ID_SECUENCIAL_ELEMENTOS IN "+
			                 "(select cenbde_v_elementos.id_secuencial_elementos as id_bdi_inst"+
							 " from cenbde_valor_carac_tipo, cenbde_v_elementos,  cenbde_valor_carac_tipo_mult,cenbde_tipo_resto"+
							 " where cenbde_tipo_resto.id_tipo_resto=cenbde_valor_carac_tipo.ID_TIPO_RESTO"+
							 " and cenbde_valor_carac_tipo.ID_SECUENCIAL_INVENTARIO= cenbde_v_elementos.ID_SECUENCIAL_INVENTARIO"+
							 " and cenbde_valor_carac_tipo.ID_VALOR_CARAC_TIPO=cenbde_valor_carac_tipo_mult.ID_VALOR_CARAC_TIPO"+
							 " and cenbde_valor_carac_tipo_mult.valor_caracteristica = "+ fil +
			                    String.valueOf(data.getValorCaractTipoLarga()).replace("'", "''") + fil +
			                    " and cenbde_tipo_resto.cod_caracteristica = " +
			                    data.getCodCaracteristica().toString() + ")"+
			                    " CONNECT BY PRIOR "+
			                    "a.COD_FUNCIONAL_PADRE = a.COD_FUNCIONAL ";



          else if (data.getValorAsoc() != null)

		   sQueryInst = sQueryInst  +
			                 "START WITH "+
			                 "a.ID_SECUENCIAL_ELEMENTOS IN "+
			                 "(SELECT (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_INVENTARIO = TIPO.ID_SECUENCIAL_INVENTARIO) AS NODO "+
								 " FROM CENBDE_TIPO_RESTO RESTO,"+
								 " CENBDE_VALOR_CARAC_TIPO TIPO,"+
								 " CENBDE_VALOR_CARAC_TIPO_MULT MULT"+
							  " WHERE MULT.ID_VALOR_CARAC_TIPO = TIPO.ID_VALOR_CARAC_TIPO"+
							  "                                  AND TIPO.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO"+
							  " AND TIPO.ID_SECUENCIAL_INVENTARIO IN(select cenbde_valor_carac_tipo.id_secuencial_INVENTARIO as id_bdi_inst "+
								 "from cenbde_valor_carac_tipo, "+
								 "   cenbde_tipo_resto "+
								 "where cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.ID_TIPO_RESTO "+
								 " and cenbde_tipo_resto.cod_caracteristica = "+data.getCodCaracteristica()+
								 " and b_multiple ='S')"+
							  " AND TIPO.ID_TIPO_RESTO = (SELECT ID_TIPO_RESTO"+
							  "                           FROM CENBDE_TIPO_RESTO"+
							  "                           WHERE ID_TIPO_RESTO_ASOC = (select cenbde_tipo_resto.id_tipo_resto as id_bdi_inst "+
								 "from cenbde_valor_carac_tipo, "+
								 "   cenbde_tipo_resto "+
								 "where cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.ID_TIPO_RESTO "+
								 " and cenbde_tipo_resto.cod_caracteristica = "+data.getCodCaracteristica()+
								 " and b_multiple ='S' "+
								 " and rownum=1)"+
							  ")"+
							  " AND MULT.VALOR_CARACTERISTICA = "+fil + String.valueOf(data.getValorAsoc()).replace("'", "''") + fil + ")"+
			                 " CONNECT BY PRIOR "+
			                 "a.COD_FUNCIONAL_PADRE = a.COD_FUNCIONAL ";

		 // Ordering by level first puts parents ahead of their children, which the filter loop
		 // needs because a child is accepted only when its parent's code is already in the list.
		 if (!bInd_empresa)
		 	 sQueryInst = sQueryInst + " ORDER BY 1, a.NOM_FUNCIONAL ";
		 else
		 	 sQueryInst = sQueryInst + " ORDER BY NUM_NIVEL, NOM_FUNCIONAL ";

		  // The company mode keeps the database order by level and name and applies no filter, so
		  // lCod_nodo_orig has no effect there.
		  lstChildCols = DynamicQueryObject.executeTempSentence(conn, sQueryInst, false);
		  lnumeroHijos = lstChildCols.size();

		  if (bInd_empresa)
		  	aListaRes = lstChildCols;
	  	  else if (lnumeroHijos > 0){

		  		//Recorrer el listado original
		  		///////SI EL NODO TIENE REL DE PARAMETRIZACION
		  		if (data.getValorCaractTipoLarga() != null)
		  			sQueryTmp = "select cenbde_v_elementos.id_secuencial_elementos as id_bdi_inst"+
							 " from cenbde_valor_carac_tipo, cenbde_v_elementos,  cenbde_valor_carac_tipo_mult,cenbde_tipo_resto"+
							 " where cenbde_tipo_resto.id_tipo_resto=cenbde_valor_carac_tipo.ID_TIPO_RESTO"+
							 " and cenbde_valor_carac_tipo.ID_SECUENCIAL_INVENTARIO= cenbde_v_elementos.ID_SECUENCIAL_INVENTARIO"+
							 " and cenbde_valor_carac_tipo.ID_VALOR_CARAC_TIPO=cenbde_valor_carac_tipo_mult.ID_VALOR_CARAC_TIPO"+
							 " and cenbde_valor_carac_tipo_mult.valor_caracteristica = "+ fil +
			                    data.getValorCaractTipoLarga() + fil +
			                    " and cenbde_tipo_resto.cod_caracteristica = " +
			                    data.getCodCaracteristica().toString();
		  		///////SI EL NODO TIENE REL DE ASOCIACION
		  		else if (data.getValorAsoc() != null)
		  		sQueryTmp = "SELECT (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_INVENTARIO = TIPO.ID_SECUENCIAL_INVENTARIO) AS NODO " +
						" FROM CENBDE_TIPO_RESTO RESTO, "+
		  				"CENBDE_VALOR_CARAC_TIPO TIPO, "+
		  				"CENBDE_VALOR_CARAC_TIPO_MULT MULT"+
		  				" WHERE MULT.ID_VALOR_CARAC_TIPO = TIPO.ID_VALOR_CARAC_TIPO"+
					    "                                  AND TIPO.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO " +
		  				"AND TIPO.ID_SECUENCIAL_INVENTARIO IN(" +
		  				"select cenbde_v_elementos.id_secuencial_INVENTARIO as id_bdi_inst " +
						"from cenbde_valor_carac_tipo, " +
						"cenbde_v_elementos, " +
						"cenbde_valor_carac_tipo_mult, " +
						"cenbde_tipo_resto " +
						"where cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.ID_TIPO_RESTO " +
						"and cenbde_valor_carac_tipo.ID_SECUENCIAL_INVENTARIO = cenbde_v_elementos.ID_SECUENCIAL_INVENTARIO " +
						"and cenbde_valor_carac_tipo.ID_VALOR_CARAC_TIPO = cenbde_valor_carac_tipo_mult.ID_VALOR_CARAC_TIPO "+
						"and cenbde_tipo_resto.cod_caracteristica = 97)" +
		                    " AND TIPO.ID_TIPO_RESTO = (SELECT ID_TIPO_RESTO"+
		                    "                           FROM CENBDE_TIPO_RESTO"+
		                    "                           WHERE ID_TIPO_RESTO_ASOC = " +
		                    "(select distinct CENBDE_TIPO_RESTO.ID_TIPO_RESTO "+
		                    "from cenbde_valor_carac_tipo, " +
		                    "cenbde_valor_carac_tipo_mult, " +
		                    "cenbde_tipo_resto "+
		                    "where cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.ID_TIPO_RESTO " +
		                    "and cenbde_valor_carac_tipo.ID_VALOR_CARAC_TIPO = cenbde_valor_carac_tipo_mult.ID_VALOR_CARAC_TIPO     " +
		                    "and cenbde_tipo_resto.cod_caracteristica = "+ data.getCodCaracteristica()+
		                    " AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = TIPO.ID_SECUENCIAL_INVENTARIO)" +
		                    ")" +
		                    " AND MULT.VALOR_CARACTERISTICA = "+ fil + data.getValorAsoc()+ fil ;

		  		// Before the origin is found, rows are skipped. After it, a row is kept only if
		  		// its level is not below the last kept level and its parent code belongs to an
		  		// accepted row, whose own code is then accepted too. Example: origin with code A
		  		// at level 2; level 3 rows with parents A and Z give only the A child, say code B;
		  		// a level 4 row with parent B is kept.
		  		for (int g=0; g<lnumeroHijos; g++){
					 // Obtenemos los datos del RegOutBD liberado
					 reg = (RegOutBD)lstChildCols.get(g);
					 // Column reads follow the select order: level, id, functional code, parent
					 // code.
					 iNumNivel = Integer.parseInt(reg.getString());
					 lIdSecElem = Long.parseLong(reg.getString());

					 sCodFunc = reg.getString();
					 sCodFuncPadre = reg.getString();

					 if (bNodoOrig){
					 	if (iNumNivel >= iNumNivelRef){
					 		iNumNivelRef = iNumNivel;
							if (findParent(vListaParent, sCodFuncPadre)){
	    						vListaParent.addElement(sCodFunc);
	    						aListaRes.add(reg);
	    					}
					 	}
					 }else{
					 	// Hemos de busca rel nodo origen
	    				if (lIdSecElem == lCod_nodo_orig){
	    					// The reference level starts at the origin's own level; the
	    					// post-increment changes only the local copy, which the next row
	    					// overwrites.
	    					iNumNivelRef = iNumNivel++;
	    					bNodoOrig = true;
	    					aListaRes.add(reg);
	    					vListaParent.addElement(sCodFunc);
	    				}
					 }
				}
		  }
		  // When the origin id is absent from the rows, salida receives an empty list; the method
		  // returns true whether or not any row matched.
		  data.setSalida(aListaRes);

		  return true;
	}

	/**
	 * Linear search for an exact match of the parent code among the accepted codes, stopping at
	 * the first hit; a null or empty list gives false.
	 */
	private static boolean findParent(Vector vLista, String sCodFuncPadre){
		int iSize=0;
		boolean bRet = false;

		if(vLista!=null){
			iSize=vLista.size();
			for(int a=0;a<iSize && !bRet;a++){
				if( ((String)vLista.elementAt(a)).compareTo(sCodFuncPadre) == 0) bRet = true;
			}
		}
		return bRet;
	}
}
