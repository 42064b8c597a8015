package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeDegeHelper {

  /**
   * Runs CENOPE_MET_DEGE_SEARCH_BY_ALTERNATIVE with two argument sets and returns the raw result
   * vector. Arguments are positional, so their order must match the query.
   */
  private static Vector getDegeUltAlternativeByAlternativa(Connection conn, CenOpeDegeData descRq,
                              						Long LCodDescargo, String alternativa) throws  SQLException, GcqsQuerySystemException {
      Vector  vecResults =  null;
      GcqsQuerySystem querySystem = null;
      String sMethodName = "CENOPE_MET_DEGE_SEARCH_BY_ALTERNATIVE";
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();


      // Second argument set for the same query, holding "0" followed by the alternative code.
      Vector vParametroIrrelevante =  new Vector();
      vParametroIrrelevante.addElement("0");
      vParametroIrrelevante.addElement(alternativa);

      // The descargo code is added twice because the query takes it in two positional slots.
      vecArgs.addElement(LCodDescargo.toString());
      vecArgs.addElement(LCodDescargo.toString());
      vecArgs.addElement(alternativa);

      vecArgsList.addElement(vecArgs);
      vecArgsList.addElement(vParametroIrrelevante);

      querySystem =
    	  new GcqsQuerySystem(
      			sMethodName,
                vecArgsList,
                descRq.getUser().getId(),
                descRq.getUser().getName(),
                descRq.getProfile().getId(),
                descRq.getLanguage().getLanguageCode(),
                descRq.getCountry().getCountryCode());

     // The caller's connection is used, so the query runs inside the caller's transaction.
     querySystem.setConnection(conn);
     querySystem.execute();
     vecResults = querySystem.getResults();
       return vecResults;
  }


 /**
  * Runs CENOPE_MET_DEGE_ULT_TRAMOS_BY_ALTERNATIVE for one detail id and alternative code, and
  * returns the raw result vector.
  */
 private static Vector getDeteUltTramosByAlternativa(Connection conn, CenOpeDegeData descRq,
 		Long lIdDegeDetalle,String alternativa)
 throws SQLException, GcqsQuerySystemException {

	Long LIdDegeDetalle = new Long(lIdDegeDetalle.longValue());
	Vector  vecResults =  null;
	GcqsQuerySystem querySystem = null;
	String sMethodName = "CENOPE_MET_DEGE_ULT_TRAMOS_BY_ALTERNATIVE";
	Vector vecArgsList = new Vector();
	Vector vecArgs = new Vector();

	vecArgs.addElement(LIdDegeDetalle.toString());
	vecArgs.addElement(alternativa);
	vecArgsList.addElement(vecArgs);

	querySystem =
		new GcqsQuerySystem(
				sMethodName,
	            vecArgsList,
	            descRq.getUser().getId(),
	            descRq.getUser().getName(),
	            descRq.getProfile().getId(),
	            descRq.getLanguage().getLanguageCode(),
	            descRq.getCountry().getCountryCode());

	querySystem.setConnection(conn);
	querySystem.execute();
	vecResults = querySystem.getResults();
	return vecResults;
 }

     /**
     * Dado el id de un tramo, pone a false su indicador de exportado
     *
     * @param _conn Connection: conexion abierta
     * @param lTramo long: id del tramo
     * @param header CenOpeRqHeaderData: cabecera de la peticion
     * @return lb_return boolean: se ha encontrado y actualizado el tramo o no
     */
   public static boolean updateExpTramo(Connection _conn, long lTramo, CenOpeRqHeaderData header)
      throws GcgcCorruptedRegisterException,
         SQLException,
         InvalidResult,
         GcqsQuerySystemException,
         BusinessRuleException {


    boolean lb_return = false;

    List vListInstace = new Vector(20);
    CenOpeComunHelper.getSystemDateTs(header);
    CenopeDegeTramos tramoDB = new CenopeDegeTramos();
    CenopeDegeTramos tramos = tramoDB;

    // The filter is built by concatenating a long, so no quoting is needed.
    vListInstace = CenopeDegeTramos.search(_conn, "ID_DEGE_TRAMOS = " + lTramo, "");
     // The tramo is updated only when exactly one row matches the id. Zero or several matches are
     // only traced, and the method returns false.
     if (vListInstace.size() == 1)
     {
       tramoDB = (CenopeDegeTramos)vListInstace.get(0);
       tramoDB.setExp(false);
       tramoDB.update(_conn);
       lb_return = true;
    }  else {
        Log.getInstance().trace("No se ha encontrado el registro correspondiente");

       }
    return lb_return;
 }



   /**
    * Rebuilds the tramos of one detail. It deletes the old ones, then reads the latest ones
    * through CENOPE_MET_DEGE_ULT_TRAMOS, or through the alternative query when the request carries
    * a non-empty alternative code. One CenopeDegeTramos is inserted per row. The return value is
    * the result of the last insert only, and it is true when no row was inserted.
    */
   public static boolean changerDegeTramos(Connection conn, CenOpeDegeData descRq,long lIdDegeDetalle,
                               			   ResourceBundle errorBundle)
   throws  SQLException,
           GcgcCorruptedRegisterException,
           GcqsQuerySystemException,
           MissingResourceException,
           BusinessRuleException {

      boolean booRet = true;
      GcqsQuerySystem		querySystem = null;
      ResultSet 			rset = null;

      Log.getInstance().trace("TRAZA - chargerDegeTramos(1): " + descRq.getIdDegeDescargo());

      // ************************************************************** //
      // 1. Borro antiguos tramos de este detalle de Degeneraci¿n
      // ************************************************************** //
      deleteDetTramos(conn, lIdDegeDetalle);

      String sMethodName = "CENOPE_MET_DEGE_ULT_TRAMOS";
      Vector vecResults = new  Vector ();
      // El vector es de vectores (results de querySystem por cada MethodName)
      Vector vecArgsList = new  Vector();
      Vector vecArgs = new  Vector();
      Vector vecAux = new Vector();
      try {
        // Nombre de los argumentos para la query
        Long LIdDegeDetalle = new Long(lIdDegeDetalle);
        vecArgs.addElement(LIdDegeDetalle.toString());

        // ************************************************************** //
        // 2. Recupero los Tramos del Detalle
        // ************************************************************** //
        vecArgsList.addElement(vecArgs);
        querySystem = new GcqsQuerySystem(  sMethodName,
        		vecArgsList,
        		descRq.getUser().getId(),
        		descRq.getUser().getName(),
        		descRq.getProfile().getId(),
        		descRq.getLanguage().getLanguageCode(),
        		descRq.getCountry().getCountryCode());

        querySystem.setConnection(conn);
        querySystem.execute();
        vecResults = querySystem.getResults();

        int itam;
        // An empty alternative code is treated the same as null, meaning no alternative.
        if (descRq.getCodAlternativa() != null && !descRq.getCodAlternativa().equals(""))
        {
        	Vector vecResults2 = new Vector();
        	vecResults2 = getDeteUltTramosByAlternativa(conn, descRq, lIdDegeDetalle,descRq.getCodAlternativa());
        	// With an alternative set, the alternative query must return results and the base
        	// query must have returned exactly one entry. Otherwise a BusinessRuleException with
        	// code -100 is raised, and its message names TRAMOS_ALTERNATIVA.
        	if (vecResults2 == null || vecResults2.isEmpty() || vecResults.size() != 1)
        	{
        		Object[] errores = {"TRAMOS_ALTERNATIVA"};
        		throw new BusinessRuleException(
        		((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),
        		-100L);
        	}else{
        		vecResults=  vecResults2;
        	}
        }

        itam = vecResults.size();
        // Only a single result entry is processed. Any other count skips the loop and returns
        // true, and by then the detail's old tramos have already been deleted, so the detail is
        // left with none.
        if (itam == 1)
		{
			// Each result entry is itself a Vector, with the ResultSet at index 1.
			vecAux = (Vector)vecResults.elementAt(0);
			rset = (ResultSet)vecAux.elementAt(1);

			// ************************************************************** //
			// 3. Recorro los tramos
			// ************************************************************** //
			while(rset.next()) {
				// ************************************************************** //
				// 3.1. Recupero Tramo
				// ************************************************************** //

				CenopeDegeTramos refTramos = new CenopeDegeTramos();
				refTramos.setIdDegeDescargo(descRq.getIdDegeDescargo());
				refTramos.setCodUsuAct(descRq.getCodUsuarioAct());
				refTramos.setFecHorActExtended(descRq.getFecHorAct());
				refTramos.setIdDegeDetalle(lIdDegeDetalle);
				// FEC_HOR_INI and FEC_HOR_FIN must not be NULL, or getTime throws. Rebuilding from
				// getTime keeps only milliseconds, so 10:00:00.123456789 is stored as
				// 10:00:00.123.
				refTramos.setFecHorIniTs(new Timestamp(rset.getTimestamp("FEC_HOR_INI").getTime()));
				refTramos.setFecHorFinTs(new Timestamp(rset.getTimestamp("FEC_HOR_FIN").getTime()));
				// getDouble returns 0 for SQL NULL, so missing power and energy values are stored
				// as 0.
				refTramos.setPotDisponible(rset.getDouble("POT_DISPONIBLE"));
				refTramos.setEneIndisponible(rset.getDouble("ENE_INDISPONIBLE"));
				refTramos.setNumOrden(rset.getInt("NUM_ORDEN"));
				refTramos.setPotNominal(rset.getDouble("POT_NOMINAL"));
				refTramos.setPotIndisponible(rset.getDouble("POT_INDISPONIBLE"));
				// TIPO_INSPECCION is read only when the inspection-reason flag is on.
				if (CenOpeShared.getActivoIngeDegeMotivoInspeccion()){
					refTramos.setTipoInspeccion(rset.getString("TIPO_INSPECCION"));
				}

				// A row that already has an id keeps it, so regenerated tramos reuse their ids.
				// Only rows without one get a fresh id from newId(conn).
				if (rset.getObject("ID_DEGE_TRAMOS") != null) {
					refTramos.setIdDegeTramos(rset.getLong("ID_DEGE_TRAMOS"));
				} else {
					refTramos.newId(conn);
				}
				// Optional text columns are copied only when non-null. Otherwise the record keeps
				// whatever default CenopeDegeTramos gives them.
				if (rset.getString("ID_TERNA") != null){
					refTramos.setIdTerna(rset.getString("ID_TERNA"));
				}
				if (rset.getString("TIPO_IND_GIS") != null){
					refTramos.setTipoIndGis(rset.getString("TIPO_IND_GIS"));
				}
				if (rset.getString("STATUS_IND_GIS") != null){
					refTramos.setStatusIndGis(rset.getString("STATUS_IND_GIS"));
				}
				if (rset.getString("TIPO_FERMATA_TEMPO") != null){
					refTramos.setTipoFermataTempo(rset.getString("TIPO_FERMATA_TEMPO"));
				}

				// Indisponible por reposición
				if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && rset.getObject("ID_DEGE_TRAMOS_REPOS") != null) {
					refTramos.setIdDegeTramosRepos(rset.getLong("ID_DEGE_TRAMOS_REPOS"));
				}

				// getBoolean reads SQL NULL as false, so the null test leaves Acum unset instead
				// of forcing false.
				if (rset.getObject("ACUM") != null) {
					refTramos.setAcum(rset.getBoolean("ACUM"));
				}

				// ************************************************************** //
				// 3.2. Guardo Tramo
				// ************************************************************** //
				booRet = refTramos.insert (conn);
			}
		}
      }
      finally
      {
         // Statements are closed before the ResultSet, and both closes run in finally, so they
         // also happen when an exception is thrown.
         if (querySystem != null)
         	querySystem.closeStatements();
         if (rset != null){
        	 rset.close();
         }
      }

      return booRet;
   }

      /**
       * Dado las datos de una transaccion alternativa (anterior, excepcional), das de alta un nuevo registro
       * de cambios del descargo, renovando tb tramos y detalle de la generacion a traves de conn
       *
       * @param conn       Connection: conexion abierta
       * @param descAlterReg CenOpeDegeData: datos de la alternativa solicitada
       * @param alternativa int: 1 Solicitud Anterior, 2 Excepcional
       * @return booRet boolean: se ha dado de alta o no
       */
      public static boolean insertAlternativeDescargosGeneracion(Connection conn, CenOpeDegeData descAlterReg, int alternativa)
      			throws BusinessRuleException, InvalidResult, SQLException , GcqsQuerySystemException {

         boolean booRet = false;
         // The change time comes from the request's solicitud time, not the clock. The same value
         // is used as the change timestamp, the update date and the time passed to every tramo
         // insert. A null solicitud time throws here.
         Timestamp fechaActual = new Timestamp(descAlterReg.getFecHorSolicitudTs().getTime());

         // ************************************************************** //
         // 2. Los datos basicos del descargo alternativo
         // ************************************************************** //
         CenopeDegeCambiosDesc descDb = new CenopeDegeCambiosDesc();

         descDb.setIdDegeDescargo(descAlterReg.getIdDegeDescargo());
         descDb.setCodUsuCambio(descAlterReg.getCodUsuCambio());
         descDb.setIdDegeComentario(descAlterReg.getIdDegeComentario());

         Timestamp dFecHorFin    		= descAlterReg.getFecHorFinTs();
         Timestamp dFecHorIni    		= descAlterReg.getFecHorIniTs();
         Timestamp dFecHorFinInt 		= descAlterReg.getFecHorFinIntTs();
         Timestamp dFecHorIniInt 		= descAlterReg.getFecHorIniIntTs();
         Timestamp dFecHorFinRepos 	= descAlterReg.getFecHorFinReposTs();
         Timestamp dFecHorIniRepos 	= descAlterReg.getFecHorIniReposTs();

         Log.getInstance().trace("TRAZA - insertAlternativeDescargosGeneracion(1): " + descDb.getIdDegeDescargo());

         // An empty reposition code counts as absent. In that case the code and both reposition
         // dates are stored as null, and reposition dates are kept only when a code is present.
         if (descAlterReg.getCodRepos() != null &&
             !descAlterReg.getCodRepos().equals("")){
        	 descDb.setCodRepos(descAlterReg.getCodRepos());

        	 if(dFecHorFinRepos != null)
             {
        		 descDb.setFecHorFinReposTs(dFecHorFinRepos);
             }
        	 else
             {
        		 descDb.setNullFecHorFinReposTs();
             }

        	 if(dFecHorIniRepos != null)
             {
                 descDb.setFecHorIniReposTs(dFecHorIniRepos);
             }
             else
             {
                 descDb.setNullFecHorIniReposTs();
             }
        	 }
         else{
        	 descDb.setNullCodRepos();
             descDb.setNullFecHorFinReposTs();
             descDb.setNullFecHorIniReposTs();
         }


         if(descAlterReg.getCodMotivacion() != null) {
            descDb.setCodMotivacion(descAlterReg.getCodMotivacion());
         }	else {
            descDb.setNullCodMotivacion();
         }

         // An id of 0 means no motive/type relation and is stored as null.
         if(descAlterReg.getIdIngeRelMotivoTipogr()!= 0L) {
            descDb.setIdIngeRelMotivoTipogr(descAlterReg.getIdIngeRelMotivoTipogr());
         }	else {
            descDb.setNullIdIngeRelMotivoTipogr();
         }


         if( descAlterReg.getFecHorIniRevTs()!= null)     {
            Timestamp dFecHorIniRev = descAlterReg.getFecHorIniRevTs();
            descDb.setFecHorIniRevTs(dFecHorIniRev);
         } else {
            descDb.setNullFecHorIniRevTs();
         }

         if( descAlterReg.getFecHorFinRevTs()!= null)     {
            Timestamp dFecHorFinRev = descAlterReg.getFecHorFinRevTs();
            descDb.setFecHorFinRevTs(dFecHorFinRev);
         } else {
            descDb.setNullFecHorFinRevTs();
         }

         //Descargo Previsto
         if(dFecHorFin != null)
         {
            descDb.setFecHorFinTs(dFecHorFin);
         }
         else
         {
            descDb.setNullFecHorFinTs();
         }

         if(dFecHorIni != null)
         {
            descDb.setFecHorIniTs(dFecHorIni);
         }
         else
         {
            descDb.setNullFecHorIniTs();
         }

         // Trabajos internos
         if (dFecHorFinInt != null)
         {
            descDb.setFecHorFinIntTs(dFecHorFinInt);
         }
         else
         {
            descDb.setNullFecHorFinIntTs();
         }

         if (dFecHorIniInt != null)
         {
            descDb.setFecHorIniIntTs(dFecHorIniInt);
         }
         else
         {
            descDb.setNullFecHorIniIntTs();
         }

         descDb.setCodRepos(descAlterReg.getCodRepos());

         if (descAlterReg.isNullNumMinRepEmerg())
         {
        	descDb.setNullNumMinRepEmerg();
         }
         else
         {
        	  descDb.setNumMinRepEmerg(descAlterReg.getNumMinRepEmerg());
         }

         // Datos Admisnistrativos
         descDb.setFecHorActExtended(new Date(fechaActual.getTime())); //Date
         descDb.setCodUsuarioAct(descAlterReg.getCodUsuarioAct());

         if (descAlterReg.getDesTrabajoARealizar() != null)
         {
             descDb.setDesTrabajoARealizar(descAlterReg.getDesTrabajoARealizar());
         }
         else
         {
             descAlterReg.setNullDesTrabajoARealizar();
         }

          descDb.setFecHorCambioTs(fechaActual);

          // The flag is compared as a long equal to 1, so a null flag throws here.
          if ((CenOpeShared.getActivateRequirementsEnel()).longValue() == 1L)
          {
             // Only positive cause ids are stored. Zero or negative ones become null.
             if(descAlterReg.getIdCausa()>0L) {
                 descDb.setIdCausa(descAlterReg.getIdCausa());
             }
             else  descDb.setNullIdCausa();

             if(descAlterReg.getNota()!=null)
             {
                descDb.setNotaEjercicio(descAlterReg.getNota());
             } else {
                descDb.setNullNotaEjercicio();
            }

          if(descAlterReg.getFecNota()!=null)
             {
                descDb.setFecNotaTs(descAlterReg.getFecNota());
             } else {
                descDb.setNullFecNotaTs();
            }

          if(descAlterReg.getFecFinNota()!=null)
             {
                descDb.setFecFinNotaTs(descAlterReg.getFecFinNota());
             } else {
                descDb.setNullFecFinNotaTs();
            }

		}
          if (CenOpeShared.getOpeActivateOrigenIngeDege()){
        	  descDb.setOrigen(descAlterReg.getOrigen() + "");
          }

         if (CenOpeShared.getOpeActivaFlagCamposExtra()){
             if(descAlterReg.getConsecuencia() != null)
             {
                descDb.setConsecuencia(descAlterReg.getConsecuencia());
             }
             else
             {
                descDb.setNullConsecuencia();
             }
             if(descAlterReg.getDuracion() != null)
             {
                descDb.setDuracion(descAlterReg.getDuracion());
             }
             else
             {
                descDb.setNullDuracion();
             }

             if(descAlterReg.getConsecuencia() != null)
             {
                descDb.setConsecuencia(descAlterReg.getConsecuencia());
             }
             else
             {
                descDb.setNullConsecuencia();
             }

             if(descAlterReg.getPreaviso() != null)
             {
                descDb.setPreaviso(descAlterReg.getPreaviso());
             }
             else
             {
                descDb.setNullPreaviso();
             }

             if(descAlterReg.getCondicionEsp() != null)
             {
                descDb.setCondicionEsp(descAlterReg.getCondicionEsp());
             }
             else
             {
                descDb.setNullCondicionEsp();
             }

             if(descAlterReg.getCondicionPrev() != null)
             {
                descDb.setCondicionPrev(descAlterReg.getCondicionPrev());
             }
             else
             {
                descDb.setNullCondicionPrev();
             }

             if(descAlterReg.getCondicionFin() != null)
             {
                descDb.setCondicionFin(descAlterReg.getCondicionFin());
             }
             else
             {
                descDb.setNullCondicionFin();
             }

             if(descAlterReg.getAfectaComent() != null)
             {
                descDb.setAfectaComent(descAlterReg.getAfectaComent());
             }
             else
             {
                descDb.setNullAfectaComent();
             }

             // These flags arrive as longs. 1 is stored as true, any other non-null value as
             // false, and null stays null.
             if (!descAlterReg.IsNullNecGestionable()) {
            	 descDb.setNecGestionable(descAlterReg.getNecGestionable() == 1L);
             }else{
            	 descDb.setNullNecGestionable();
             }
             if (!descAlterReg.IsNullNecDiurnos()) {
            	 descDb.setNecDiurnos(descAlterReg.getNecDiurnos()== 1L);
             }else{
            	 descDb.setNullNecDiurnos();
             }
             if (!descAlterReg.IsNullNecLaborable()) {
            	 descDb.setNecLaborable(descAlterReg.getNecLaborable()== 1L);
             }else{
            	 descDb.setNullNecLaborable();
             }
             if (!descAlterReg.IsNullAfectaGrupos()) {
            	 descDb.setAfectaGrupos(descAlterReg.getAfectaGrupos() == 1L);
             }else{
            	 descDb.setNullAfectaGrupos();
             }


         }

         if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal()){
        	 if (! descAlterReg.isNullEquipamientoPrincipal()) {
        		 descDb.setEquipoPrincipal(descAlterReg.getEquipamientoPrincipal());
             }else{
            	 descDb.setNullEquipoPrincipal();
             }
         }
         // The ONS-related fields are written only while the ONS flag is on. Otherwise they keep
         // the record's default.
         if (CenOpeShared.getDegeDatosOns()){
             if (!descAlterReg.isNullOns()) {
            	 descDb.setOns((descAlterReg.getOns() == 1L));
             }else{
            	 descDb.setNullOns();
             }
         }
         if (CenOpeShared.getDegeDatosOns()){
	          if (!descAlterReg.isNullCodNaturaleza()) {
	         	 descDb.setCodNaturaleza(descAlterReg.getCodNaturaleza());
	          }else{
	         	 descDb.setNullCodNaturaleza();
	          }
         }
         if (CenOpeShared.getDegeDatosOns()){
	          if (!descAlterReg.isNullCodTipoIntervencion()) {
	         	 descDb.setCodTipoIntervencion(descAlterReg.getCodTipoIntervencion());
	          }else{
	         	 descDb.setNullCodTipoIntervencion();
	          }
         }
         if (CenOpeShared.getDegeDatosOns()){
	          if (!descAlterReg.isNullCodCaracterizacion()) {
	         	 descDb.setCodCaracterizacion(descAlterReg.getCodCaracterizacion());
	          }else{
	         	 descDb.setNullCodCaracterizacion();
	          }
         }

         if (!descAlterReg.isNullCargarCentral()) {
        	 descDb.setCargarCentral((descAlterReg.getCargarCentral() == 1L));
         }else{
        	 descDb.setNullCargarCentral();
         }
        if (CenOpeShared.getOpeActivateReqManagementCauses()){
           if (descAlterReg.getIdCausa() > 0L){
               descDb.setIdCausa(descAlterReg.getIdCausa());
           }
           else {
           	descAlterReg.setIdCausa(0L);
           }
        }

        if (CenOpeShared.getOpeInformeIntervenciones()){
            if (!descAlterReg.isNullCambioTrabajo()) {
          	   descDb.setCambioTrabajo((descAlterReg.getCambioTrabajo() == 1L));
            }else{
          	   descDb.setNullCambioTrabajo();
            }

            if (!descAlterReg.isNullCambioDatosEjec()) {
          	   descDb.setCambioDatosEjec((descAlterReg.getCambioDatosEjec()== 1L));
            }else{
          	   descDb.setNullCambioDatosEjec();
            }
            if (!descAlterReg.isNullCambioDatosOns()) {
          	   descDb.setCambioDatosOns((descAlterReg.getCambioDatosOns() == 1L));
            }else{
          	   descDb.setNullCambioDatosOns();
            }
            if (!descAlterReg.isNullCambioCausa()) {
          	   descDb.setCambioCausa((descAlterReg.getCambioCausa() == 1L));
            }else{
          	   descDb.setNullCambioCausa();
            }

         }
       // Campos Responsable y Teléfono
         if (CenOpeShared.getOpeActResponsableDeges()){

        	if (descAlterReg.getResponsable() == null) {
        		descDb.setNullResponsable();
            }else{
            	descDb.setResponsable(descAlterReg.getResponsable());
            }

            if (descAlterReg.getTelefono() == null) {
            	descDb.setNullTelefono();
            }else{
            	descDb.setTelefono(descAlterReg.getTelefono());
            }
         }
         if(descAlterReg.getNeomante() != null) {
        	 descDb.setNeomante(descAlterReg.getNeomante());
          }
         if(descAlterReg.getCodInterno() != null) {
        	 descDb.setCodInterno(descAlterReg.getCodInterno());
         }
         if(descAlterReg.getNeomante() != null) {
        	 descDb.setCodClasificacionXm(descAlterReg.getCodClasificacionXm());
         }

         // Marcamos como descargo alterno de manera generica
         if (alternativa == 1){
        	 descDb.setAlternativa(1L);
         }
         else if (alternativa == 2){
        	 descDb.setAlternativa(2L);
         }

         // The parent descargo is read so the change record inherits its relevance flag.
         CenopeDegeDescargos pDege = CenopeDegeDescargos.read(conn, descDb.getIdDegeDescargo());

         descDb.setRelevante(pDege.getRelevante());

         // A new id is generated before the insert, so every call adds a new change record instead
         // of updating an existing one.
         descDb.newId(conn);
         booRet = descDb.insert (conn);

         Log.getInstance().trace("TRAZA - insertAlternativeDescargosGeneracion(2): " + descDb.getIdDegeDescargo() + " - booRet: " + booRet);

         // This early return, and the one inside the detail loop, leave rows already inserted
         // through conn in place. Undoing them is up to the caller's transaction.
         if(!booRet) {
            return false;
         }

         // ************************************************************** //
         // 2. Los grupos del descargo
         // ************************************************************** //
         Vector vGrupos = descAlterReg.getDetalle();
         CenOpeDegeData._DescargoData refDegeDetalle;
         int iNumGrupos = vGrupos.size();

         for(int iGrupo = 0; iGrupo < iNumGrupos; iGrupo++) {
            // ************************************************************** //
            // 21. Recupero el grupo
            // ************************************************************** //
        	 Log.getInstance().trace("TRAZA - insertAlternativeDescargosGeneracion(3): " + descDb.getIdDegeDescargo());

        	 refDegeDetalle = (CenOpeDegeData._DescargoData)vGrupos.get(iGrupo);

            // ************************************************************** //
            // 22. Guardo el Grupo (se crea el Id del propio objeto)
            // ************************************************************** //
            if (!insertAlternativeDetalle(conn, refDegeDetalle, descAlterReg))
            {
               return false;
            }

            Log.getInstance().trace("TRAZA - insertAlternativeDescargosGeneracion(4): " + descDb.getIdDegeDescargo() + " - Tramos: " + refDegeDetalle.getTramos().size());

            // ************************************************************** //
            // 23. Los tramos del grupo
            // ************************************************************** //

            // Sin tramos en el detalle: se cargan los de cambios
            if (refDegeDetalle.getTramos().size() == 0){
                // When a detail arrives with no tramos, chargeCambiosTramos is called first. The
                // tramo list is read only after this call, so whatever it loads is saved below.
                chargeCambiosTramos(descAlterReg, refDegeDetalle.getIdDegeDetalle(),conn, refDegeDetalle);
            }


            Vector vTramos = null;
            // ************************************************************** //
            // 24. Si que tiene tramos los grabo
            // ************************************************************** //

            vTramos = refDegeDetalle.getTramos();
            int iNumTramos = 0;

            iNumTramos = vTramos.size();

            if (iNumTramos > 0)
            {
              CenOpeDegeData._TramoData refTramo = null;

               for(int iTramo = 0; iTramo < iNumTramos; iTramo++) {
                  // ************************************************************** //
                  // 25. Recupero el tramo
               // ************************************************************** //
               Log.getInstance().trace("TRAZA - insertAlternativeDescargosGeneracion(5): " + descDb.getIdDegeDescargo());

                 // The loop index is passed as the tramo position. The result of each tramo insert
                 // is not checked, so booRet reflects only the descargo and detail inserts.
                 refTramo = (CenOpeDegeData._TramoData)vTramos.elementAt(iTramo);
                 // ************************************************************** //
                 // 26. Guardo el Tramo (se crea el Id del propio objeto)
                 // ************************************************************** //

                 insertAlternativeTramo(conn, refTramo, descAlterReg, refDegeDetalle.getIdDegeDetalle(), iTramo, fechaActual);


            }
         }
      }

	     return booRet;
      }




}
