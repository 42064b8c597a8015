package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePadiConceptosDatos;
import com.cydenex.ocen.operacion.servlets.CenOpePadiListaConceptosRequestDOMImpl;

import isf.servlets.InvalidRequest;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Inserts the concepts from a list request as new rows.
 */
public class CenOpePadiConceptosAltaHelper {
	/**
	* CenOpePadiConceptosAlta update method
	*/
	public static boolean updateConcepts(
		Connection conn,
		CenOpePadiListaConceptosRequestDOMImpl listaRequest,
		ResourceBundle errorBundle,
		CenOpeRqHeaderData header)
		throws InvalidRequest, SQLException {
		// One data object is reused for every concept. Each field is set again before every
		// insert, so a field left unset would carry over the previous concept's value.
		CenopePadiConceptosDatos conceptosData = new CenopePadiConceptosDatos();
		long newId = 0;
		long optLock = 1;
		String updateProgram = "CenOpePadiConceptosAlta";
		//por cada concepto que venga en el request se recupera el objeto a insertar
		if (listaRequest.existsListaConceptos()) {
			for (int i = 0;
				i < listaRequest.getListaConceptos().getConceptoCount();
				i++) {
				//Se recupera idPadiConceptos para luego guardar en BBDD
				conceptosData.setIdPadiConceptos(
					listaRequest.getListaConceptos().getConcepto(i).getIdPadiConceptos());
				//Se recupera fecha para luego guardar en BBDD
				Date dateUtil =
					listaRequest.getListaConceptos().getConcepto(i).getFecha();
				// Every concept must carry a date, because getTime is called on it.
				java.sql.Date dateSql = new java.sql.Date(dateUtil.getTime());
				conceptosData.setFecha(dateSql);
				//Se recupera el valor para luego guardar en BBDD
				String valor =
					listaRequest.getListaConceptos().getConcepto(i).getValor();
				// A missing value is stored as an empty string, not NULL.
				if (valor == null) {
					conceptosData.setValor("");
				} else {
					conceptosData.setValor(valor);
				}
				//Se recupera el comentario, le llaman observaciones
				conceptosData.setComentario(
					listaRequest.getListaConceptos().getConcepto(i).getObservaciones());
				//Se recupera la version para luego guardar en BBDD
				conceptosData.setVersion(
					listaRequest.getListaConceptos().getConcepto(i).getVersion());
				//Se crea el identificador de concepto en BBDD a través de query
				newId = getNewId(conn);
				conceptosData.setIdConceptosDatos(newId);
				//Por ser creación se pone el optimistLock a 1
				conceptosData.setOptimistLock(optLock);
				//Se establecen los parámetros auditables
				conceptosData.setCreateDate(new java.sql.Date(new Date().getTime()));
				conceptosData.setUpdateDate(new java.sql.Date(new Date().getTime()));
				conceptosData.setUpdateProgram(updateProgram);
				long lUser = header.getUser().getId();
				String sUser = String.valueOf(lUser);
				conceptosData.setUpdateUser(sUser);
				conceptosData.insert(conn);
			} //for
		} //if
		return true;
	}
	
	/**
	 * Returns the highest ID_CONCEPTOS_DATOS plus one, e.g. 41 gives 42. An empty table gives 0.
	 */
	public static long getNewId(Connection conn) throws SQLException {

		CenopePadiConceptosDatos conceptosData = new CenopePadiConceptosDatos();
		String sOrder = "ID_CONCEPTOS_DATOS DESC";
		Vector result = null;
		long id = 0;

		// Obtenemos un Vector con los resultados que cumplen la consulta order by ID_CONCEPTOS_DATOS.
		result = CenopePadiConceptosDatos.search(conn, null, sOrder);

		// search is sorted descending, so the first element holds the highest id.
		if (!result.isEmpty()) {
			conceptosData = (CenopePadiConceptosDatos) result.firstElement();
			id = conceptosData.getIdConceptosDatos() + 1;
		}

		return id;
	}
}
