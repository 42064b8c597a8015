package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeDegeIngeEnergyHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Copies a DEGE outage and its details and segments into a new INGE incidence, all written through
 * the header's connection.
 */
public class CenOpeInGeHelper {

	/**
	 * Inserta una incidencia masiva al insertar el descargo DEGE (De forma masiva)
	 *@param descDb, CenopeDegeDescargos Registro de la tabla CENOPE_DEGE_DESCARGOS del descargo afectado
	 *@param sTexto, String Texto incluido en el comentario asociado por defecto a este descargo
	 *@param inc, CenopeIngeIncidencias Incidencia en la que se devuelve el identificador de la incidencia creada
	 *@param header, header
	 *@param bundle, Recurso bundle para internalizar los mensajes
	 *
	 *@return Vector con las listas de los nombres, códigos y grupos de los detalles asociados al descargo
	 *
	 */

	public static Vector insertInGeOutageMassive(CenopeDegeDescargos descDb, String sTexto, CenopeIngeIncidencias inc, CenOpeRqHeaderData header,ResourceBundle bundle) throws SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException, GcgcCorruptedRegisterException
	{

		CenopeIngeIncidencias incidencia = new CenopeIngeIncidencias();
		CenopeIngeRelEstInc estado = new CenopeIngeRelEstInc();
		CenopeIngeComentarios comentario = new CenopeIngeComentarios();
		CenopeDegeDetalle detalleDege = null;
		ArrayList listSolapes = null;
		String comentarios = new String("");
		List vDetalles=null;
		List vTramos=null;
		String strWhere = null;


		//variables para el historico
		boolean bCambiosCampos = false;
		// These history change markers are never modified in this method, so the history record
		// always reports no field changes.
		long lCambioTrabajo = 0;
		long lCambioDatosEjec = 0;
		long lCambioDatosOns=0;
		long lCambioCausa=0;


		// The comment text is an empty string plus sTexto. A null sTexto would therefore become
		// the text "null".
		comentarios = comentarios + sTexto;

		// This one instant stamps every row written below, so the incidence, comment, state,
		// details, segments and history all share the same time.
		Date dFechaActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());


		incidencia.newId(header.getConn());
		// The incidence starts in state 1, the same state written to its first state row below.
		incidencia.setIdIngeEstado(1L);
                // The caller's incidence object is an output parameter, and receives the new id
                // before any insert takes place.
                inc.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());

                // La incidencia sera inicialmente independiente.
                incidencia.setNumIndisp(0L);

                // The user id, as a string, is the requester here and the last updater on every
                // row.
                incidencia.setCodUsuSolicitud(String.valueOf(header.getUser().getId()));
                incidencia.setFecHorSolicitudTs( new Timestamp(dFechaActual.getTime()) );

                // Each nullable outage field is either copied or explicitly set to null, so no
                // column keeps a default value.
                if (descDb.getCodNodoAsociado()!=null) incidencia.setCodNodoAsociado(descDb.getCodNodoAsociado());
                else incidencia.setNullCodNodoAsociado();
                if (descDb.getFecHorIniTs() != null) incidencia.setFecHorIniTs( new Timestamp(descDb.getFecHorIniTs().getTime()) );
                else incidencia.setNullFecHorIniTs();
                if (descDb.getFecHorFinTs() != null) incidencia.setFecHorFinTs( new Timestamp(descDb.getFecHorFinTs().getTime()) );
                else incidencia.setNullFecHorFinTs();
                if (descDb.getCodRepos()!=null) incidencia.setCodRepos(descDb.getCodRepos());
                else incidencia.setNullCodRepos();
                if (descDb.getFecHorIniReposTs() !=null) incidencia.setFecHorIniReposTs( new Timestamp(descDb.getFecHorIniReposTs().getTime()));
                else incidencia.setNullFecHorIniReposTs();
                if (descDb.getFecHorFinReposTs() !=null) incidencia.setFecHorFinReposTs( new Timestamp(descDb.getFecHorFinReposTs().getTime()));
                else incidencia.setNullFecHorFinReposTs();
                if (new Long(descDb.getNumMinRepEmerg()) !=null) incidencia.setNumMinRepEmerg(descDb.getNumMinRepEmerg());
                else incidencia.setNullNumMinRepEmerg();

                //dejar vacios marcas vm
                incidencia.setIndVmDiaria(false);
                incidencia.setIndVmIntradiaria(false);
                incidencia.setIndVmSecundaria(false);
                incidencia.setIndVmDesvios(false);
                incidencia.setIndVmTerciaria(false);

                // Marca margen de sustitucion
                incidencia.setCodMargenSust("000");

                // Se le va asociar un código de Nota y un código de limitación por defecto
                incidencia.setCodNota("01");

                incidencia.setCodLimitacion("AS");

                // Boton Causa - Añadir nuevo
                if (CenOpeShared.getOpeActivateReqManagementCauses()) {
                	// With cause management on, the outage's cause is copied and the motive/type
                	// link is cleared. With it off, only the cause is cleared.
                	if (new Long(descDb.getIdCausa()) != null){
                        	incidencia.setIdCausa(descDb.getIdCausa());
                        }else {
                        	throw new BusinessRuleException();
                        }
		        incidencia.setNullIdIngeRelMotivoTipogr();
                } else {
                	incidencia.setNullIdCausa();
                }

                // Se le va a asociar la motivacion del descargo
                if (descDb.getCodMotivacion()!=null) incidencia.setCodMotivacion(descDb.getCodMotivacion());
                else incidencia.setNullCodMotivacion();

                if (descDb.getFecHorIniRevTs()!=null) incidencia.setFecHorIniRevTs(new Timestamp(descDb.getFecHorIniRevTs().getTime()));
                else incidencia.setNullFecHorIniRevTs();
                if (descDb.getFecHorFinRevTs()!=null) incidencia.setFecHorFinRevTs(new Timestamp(descDb.getFecHorFinRevTs().getTime()));
                else incidencia.setNullFecHorFinRevTs();
                if (descDb.getDesTrabajoARealizar()!=null) incidencia.setDesTrabajoARealizar(descDb.getDesTrabajoARealizar());
                else incidencia.setNullDesTrabajoARealizar();
                // Relevance is copied only when the flag feature is active and the source value is
                // not null. Otherwise it is left unset, with no explicit null.
                if (CenOpeShared.getOpeIngeDegeActFlagRelevante() && !descDb.isNullRelevante()) { incidencia.setRelevante(descDb.getRelevante()); }
                if (descDb.getNeomante() != null) { incidencia.setNeomante(descDb.getNeomante()); }

		incidencia.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		// The update date is stored as a java.sql.Date built from the same instant as the
		// timestamps.
		incidencia.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
		

		// The incidence is inserted first because the comment, state, details and segments all
		// carry its id.
		incidencia.insert(header.getConn());

		// Tomo los datos para generar el comentario asociado a la incidencia
		comentario.newId(header.getConn());
		comentario.setCodUsuarioComentario(String.valueOf(header.getUser().getId()));
		comentario.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());
		comentario.setFecHorComentarioTs(new Timestamp(dFechaActual.getTime()));
		comentario.setDesComentario(comentarios);
		comentario.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		comentario.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));


		comentario.insert(header.getConn());

		// Toma los datos para generar el estado asociado a la incidencia

		estado.newId(header.getConn());
		estado.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());
		// Se le indica que el correspondiente estado es el indicativo de "En Servicio"
		estado.setIdIngeEstado(1L);
		estado.setFecHorEstadoTs(new Timestamp(dFechaActual.getTime()));
		estado.setCodUsuario(String.valueOf(header.getUser().getId()));
		// The state row points at the comment, so the comment must already have its id and be
		// inserted.
		estado.setIdIngeComentario(comentario.getIdIngeComentario());
		estado.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		estado.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));


		estado.insert(header.getConn());

		// Generacion de los detalles para la incidencia generada

		// Defino los Vectores que contendran los nombres, los identificadores y los grupos de los detalles generados
                Vector listadetalles = new Vector();
                // The three lists are parallel and hold one entry per detail at the same index:
                // user code, detail id and associated node. They are returned in that order.
                Vector listanom = new Vector();
                Vector listacod = new Vector();
                Vector listagru = new Vector();
                String codDetalleUsu = null;

                // Por cada descargo, recorrere todos y cada uno de los registros DETALLE,
                // asociados a esos descargos.
		boolean indAgrupacion=false;
		strWhere ="ID_DEGE_DESCARGO = " + descDb.getIdDegeDescargo();
		vDetalles=CenopeDegeDetalle.search(header.getConn(), strWhere,"");
		// Every detail of the incidence is flagged as grouped only when the outage has more than
		// one detail. With no details, no detail or segment rows are written and the three
		// returned lists are empty.
		if (vDetalles.size()>1) indAgrupacion=true;

                // The overlaps are worked out once for all details before the loop, then reused
                // for every segment's available-power calculation.
                listSolapes = CenOpeInGeHelper.obtainIngesSolapes(descDb, header.getConn(), header,vDetalles) ;

		for (int i = 0; i < vDetalles.size(); i++) {

			CenopeIngeDetalle detalle = new CenopeIngeDetalle();
                        detalleDege = new CenopeDegeDetalle();

			detalleDege = (CenopeDegeDetalle)vDetalles.get(i);
			detalle.newId(header.getConn());
			// Obtengo el codigo del nodo asociado al detalle
			String sCodNodoAsociado = detalleDege.getCodNodoAsociado();

			// Asigno este valor
			detalle.setCodNodoAsociado(sCodNodoAsociado);

                        detalle.setIndAgrupacion(indAgrupacion);
                        detalle.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());
                        // Generare tambien un campo adicional con la Potencia Nominal del grupo
                        detalle.setPotNominal(detalleDege.getPotNominal());
                        detalle.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
                        detalle.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));

			// Obtenemos el identificador supuestamente unico de la solicitud o descargo desde el detalle del descargo
			if(detalleDege != null) codDetalleUsu = detalleDege.getCodDegeDescargosUsu();
			else codDetalleUsu = new String("");

			detalle.setCodIngeDetalleUsu(codDetalleUsu);
                        // Tambien se almacena en el campo CodIngeDetallesAux 10 últimos caracteres para buscar
                        // por si la cadena tiene menos de 10 caracteres se toma entera
                        detalle.setCodIngeDetalleUsuAux(codDetalleUsu.substring(Math.max(0, codDetalleUsu.length()-10))); 

                        try{
                            detalle.insert(header.getConn());
                	}catch(SQLException ex){
                		//codError= '00001': unique constraint (N1CICS.IDX_INGE_DETALLE_USU) violated
 		         	if(ex.getErrorCode() == 1 ) {
 		         		throw new BusinessRuleException(((CenOpeResourceBundle) bundle).getString("ErrorRestrictUniqueInge"), -100L);
 		        	}

                	}

                        // Añado el nombre a la lista
                        listanom.addElement(detalle.getCodIngeDetalleUsu());
                        // Añado el codigo a la lista
			listacod.addElement( new Long( new String("") +  detalle.getIdIngeDetalle() )  );
                        // Añado el codigo del grupo al que pertenece la incidencia
                        listagru.addElement(detalle.getCodNodoAsociado());


			strWhere = "ID_DEGE_DETALLE = "+detalleDege.getIdDegeDetalle();
			// Segments are read in descending available power. Their order number is copied from
			// the source rather than taken from this loop index.
			vTramos = CenopeDegeTramos.search(header.getConn(), strWhere, "POT_DISPONIBLE DESC");

			for (int j = 0; j < vTramos.size(); j++) {

				CenopeIngeTramos tramo = new CenopeIngeTramos();
				CenopeDegeTramos tramoDege = new CenopeDegeTramos();
				tramoDege = (CenopeDegeTramos)vTramos.get(j);
				tramo.newId(header.getConn());
				tramo.setIdIngeDetalle(detalle.getIdIngeDetalle());
				tramo.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());

                                if(tramoDege.getFecHorIniTs() != null){
					tramo.setFecHorIniTs(tramoDege.getFecHorIniTs());
				}
				else{
					tramo.setNullFecHorIniTs();
				}

				if(tramoDege.getFecHorFinTs() != null){
					tramo.setFecHorFinTs(tramoDege.getFecHorFinTs());
				}
				else{
					tramo.setNullFecHorFinTs();
				}

				/* CALCULO DE LA POTENCIA DISPONIBLE DEGENERADOS-INCIDENCIAS
				 * teniendo en cuenta los solapes con otras incidencias. */
				CenOpeDegeIngeEnergyHelper.setPotDisp(tramo, tramoDege, detalleDege,listSolapes, header.getConn(),header);
				tramo.setNumOrden(tramoDege.getNumOrden());

				//gestion indispon tramos
				if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && new Long(tramoDege.getIdDegeTramosRepos()) != null){
					// The reposition segment link is copied only when reposition-time management
					// is active.
					tramo.setIdIngeTramosRepos(tramoDege.getIdDegeTramosRepos());
	            }

				tramo.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
				tramo.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
				tramo.insert(header.getConn());


			}

		}

                // Añado el nombre de la incidencia al Vector que se va a devolver
		listadetalles.addElement(listanom);
                // Añado el Id de la incidencia al Vector que se va a devolver
		listadetalles.addElement(listacod);
                // Añado el nombre del grupo de la incidencia al Vector que se va a devolver
		listadetalles.addElement(listagru);

        //Guarda un registro de history
		guardarEnHistorico(header.getConn(), incidencia.getIdIngeIncidencia(), String.valueOf(header.getUser().getId()), comentario.getIdIngeComentario(),  dFechaActual, bCambiosCampos, lCambioTrabajo,  lCambioDatosEjec, lCambioDatosOns, lCambioCausa);

                // Me devuelvo el Vector con los identificadores generados de las incidencias en logica
        return listadetalles;
   }


}
