/*
 * Holds the values of one shift-configuration request (add, delete or modify) and the related
 * installations that go with it. The option given to the constructor picks the branch. chargeData
 * first copies user, country, language and profile from the request. It then casts the request to
 * the matching DOM request class and reads the shift fields, stamping the update user and system
 * date. Each branch gathers the request's list of related installation codes and passes it to
 * cargarCodInstalacioPadreHermanoHijo. That method keeps the codes the header may manage shifts
 * for and deletes the shift rows of the rest.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeConfTurnoDelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfTurnoInsRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfTurnoUpdateRequestDOMImpl;
import com.cydenex.ocen.util.DateTime;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CenOpeConfTurnoData {

		//Valores de campos
		private long idRelaConfigTurnos;
		private String codInstalacion;
		private String codUsuarioAct;
		private java.sql.Date fecHorAct;
		private long optimistLock;

		// ALTA TURNO
		private String desTurno;
		private long numOrden;
		private java.sql.Date horIni;
		private java.sql.Date horFin;
		private String sHoraIni;	// campo idéntico a horIni pero que viaja como String
		private String sHoraFin;	// campo idéntico a horfin pero que viaja como String

		/**
		 * First-shift indicator copied unchanged from the request's shift by the add and modify
		 * loaders.
		 */
		private int indPrimero;
		/**
		 * Codes of related station or group nets that passed the permission check. It stays null
		 * when central-level shift management is off or the request lists no related
		 * installations.
		 */
		private Vector vCodInstalacioPadreHermanoHijo;
		private isf.servlets.User _user;
		private isf.servlets.Country _country;
		private isf.servlets.Language _language;
		private isf.servlets.Profile _profile;
		/**
		 * Option codes checked by chargeData. Any other value loads only the common user, country,
		 * language and profile data.
		 */
		public static final int _ATURNO = 0;
		public static final int _BTURNO = 1;
		public static final int _MTURNO = 2;
		//Opcion pedida
		private int _iOpcion;

		public CenOpeConfTurnoData(int iOpcion) {
			this._iOpcion = iOpcion;
			this.idRelaConfigTurnos = 0;
			this.codUsuarioAct = null;
			this.fecHorAct = null;
			this.optimistLock = 0;
			this.codInstalacion = null;
			this.horIni = null;
			this.horFin = null;
			this.desTurno = null;
			this.numOrden = 0;
			this.sHoraIni = null;
			this.sHoraFin = null;
			this.indPrimero = 0;
			this.vCodInstalacioPadreHermanoHijo = null;
			this._user = null;
  		    this._country = null;
  		    this._language = null;
  		    this._profile = null; 
		}

		// Metodos de acceso

		public long getIdRelaConfigTurnos() {
			return this.idRelaConfigTurnos;
		}

		public void setIdRelaConfigTurnos(long _idRelaConfigTurnos) {
			this.idRelaConfigTurnos = _idRelaConfigTurnos;
		}

		public String getCodUsuarioAct() {
			return this.codUsuarioAct;
		}

		public void setCodUsuarioAct(String _codUsuarioAct) {
			this.codUsuarioAct = _codUsuarioAct;
		}

		public void setNullCodUsuarioAct() {
			this.codUsuarioAct = null;
		}

		public java.sql.Date getFecHorAct() {
		     return this.fecHorAct;
		}

		/**
		 * Stores a copy of the given date, while the getter hands back the stored instance itself.
		 */
		public void setFecHorAct(java.sql.Date _fecHorAct) {
			if (_fecHorAct != null)
				this.fecHorAct = new java.sql.Date(_fecHorAct.getTime());
			else
				this.fecHorAct = null;
		}

	   	public void setNullFecHorAct() {
			this.fecHorAct = null;
		}

		public long getOptimistLock() {
			return this.optimistLock;
		}

		public void setOptimistLock(long _optimistLock) {
			this.optimistLock = _optimistLock;
		}


// ALTA TURNO
		public long getNumOrden() {
			return this.numOrden;
		}

		public void setNumOrden(long _numOrden) {
			this.numOrden = _numOrden;
		}

		public String getCodInstalacion() {
			return this.codInstalacion;
		}

		public void setCodInstalacion(String _codInstalacion) {
			this.codInstalacion = _codInstalacion;
		}

		public void setNullCodInstalacion() {
			this.codInstalacion = null;
		}

		public String getDesTurno() {
			return this.desTurno;
		}

		public void setDesTurno(String _desTurno) {
			this.desTurno = _desTurno;
		}

		public void setNullDesTurno() {
			this.desTurno = null;
		}

		public java.sql.Date getHorIni() {
			return this.horIni;
		}

		public void setHorIni(java.sql.Date _horIni) {
			if (_horIni != null)
				this.horIni = new java.sql.Date(_horIni.getTime());
			else
				this.horIni = null;
		}

		public void setNullHorIni() {
			this.horIni = null;
		}

		public java.sql.Date getHorFin() {
			return this.horFin;
		}

		public void setHorFin(java.sql.Date _horFin) {
			if (_horFin != null)
				this.horFin = new java.sql.Date(_horFin.getTime());
			else
				this.horFin = null;
		}

		public void setNullHorFin() {
			this.horFin = null;
		}

		public String getSHoraIni() {
			return this.sHoraIni;
		}

		public void setSHoraIni(String _sHoraIni) {
			this.sHoraIni = _sHoraIni;
		}

		public void setNullSHoraIni() {
			this.sHoraIni = null;
		}

		public long getIndPrimero() {
			return this.indPrimero;
		}

		public void setIndPrimero(int _indPrimero) {
			this.indPrimero = _indPrimero;
		}

		public String getSHoraFin() {
			return this.sHoraFin;
		}

		public void setSHoraFin(String _sHoraFin) {
			this.sHoraFin = _sHoraFin;
		}

		public void setNullSHoraFin() {
			this.sHoraFin = null;
		}

		public Vector getVCodInstalacioPadreHermanoHijo() {
			return this.vCodInstalacioPadreHermanoHijo;
		}

		private void setVCodInstalacioPadreHermanoHijo(Vector _vCodInstalacioPadreHermanoHijo) {
			this.vCodInstalacioPadreHermanoHijo = _vCodInstalacioPadreHermanoHijo;
		}
		
		public void setNullVCodInstalacioPadreHermanoHijo() {
			this.vCodInstalacioPadreHermanoHijo = null;
		}

		public isf.servlets.User getUser() {
			return this._user;
		}

		/**
		 * Builds a new User holding only the id and name of the argument. A null argument throws
		 * NullPointerException.
		 */
		public void setUser(isf.servlets.User user) {
			this._user = new isf.servlets.User();
			this._user.setId(user.getId());
			this._user.setName(user.getName());
		}

		public isf.servlets.Country getCountry() {
			return this._country;
		}

		public void setCountry(isf.servlets.Country country) {
			this._country = new isf.servlets.Country();
			this._country.setCountryCode(country.getCountryCode());
		}

		public isf.servlets.Language getLanguage() {
			return this._language;
		}

		public void setLanguage(isf.servlets.Language language) {
			this._language = new isf.servlets.Language();
			this._language.setLanguageCode(language.getLanguageCode());
		}

		public isf.servlets.Profile getProfile() {
		  return this._profile;
		}

		public void setProfile(isf.servlets.Profile profile) {
		  this._profile = new isf.servlets.Profile();
		  this._profile.setId(profile.getId());
		}

		/**
		 * The request must be the DOM class matching the option, or the cast in the loader throws
		 * ClassCastException. indexTurn is used only by the add branch, and a null indexTurn there
		 * fails on unboxing.
		 */
		public void chargeData(Request rq, Integer indexTurn, CenOpeRqHeaderData header)
					throws InvalidRequest, IllegalArgumentException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

			//primero asigno los datos comunes a todas las operaciones.
			this._user = rq.getUser();
	  		this._country = rq.getCountry();
	  		this._language = rq.getLanguage();
	  		this._profile = rq.getProfile();

	  		//segun la opcion en la que estemos realizo uno u otro paso
	  		switch (this._iOpcion) {
			case _ATURNO:
				this.cargarATurno(rq, indexTurn, header);
				break;
			case _BTURNO:
				this.cargarBTurno(rq, header);
				break;
			case _MTURNO:
				this.cargarMTurno(rq, header);
				break;				
			default:
				break;
			}
					
		}
		
		public int getOpcion() {
		  return this._iOpcion;
		}
	
		/***
		 * Recoge los elementos padre, hermano o hijo y los guarda en el vector CodInstalacioPadreHermanoHijo
		 *
		 ***/
		private void cargarCodInstalacioPadreHermanoHijo(List listPadreHermanoHijo, CenOpeRqHeaderData header)
				throws InvalidRequest, IllegalArgumentException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
			Vector vPadreHermanoHijo;
			Vector vTurnosCenGru;
			Vector vConfigTurnos;
			int numPadreHermanoHijo;
			CenbdeElementos pElementos = null;
			CenopeRelaTurnosCenGru pTurnosCenGru = null;
			CenopeRelaConfigTurnos pConfigTurnos = null;
			String sWhere;
			long optimistLockThis;

			int iPadreHermanoHijo;
			int iTurnosCenGru;
			int iConfigTurnos;

			// With the feature off or an empty list, nothing is read or deleted and the vector is
			// set to null.
			if (CenOpeShared.getActivarGestionTurnosNivelCentral()
			 && listPadreHermanoHijo.size() > 0) {
				numPadreHermanoHijo = listPadreHermanoHijo.size();
				vPadreHermanoHijo = new Vector();
				pElementos = null;

				for (iPadreHermanoHijo = 0; iPadreHermanoHijo < numPadreHermanoHijo; iPadreHermanoHijo++) {
					// Each entry must be a numeric string, since it is turned into a Long to read
					// the element.
					pElementos = CenbdeElementos.read(header.getConn(), new Long((String)listPadreHermanoHijo.get(iPadreHermanoHijo)));

					// Entries equal to this shift's own installation, or whose element type is
					// neither a station net nor a group net, are skipped: they are neither kept
					// nor purged. codInstalacion must already be set, because equals is called on
					// it.
					if (!this.getCodInstalacion().equals((String)listPadreHermanoHijo.get(iPadreHermanoHijo))
							&& (pElementos.getCodTipoElemento().equals(CenOpeShared.getCodStationNet())
							|| pElementos.getCodTipoElemento().equals(CenOpeShared.getCodGroupNet()))) {

						// A code is kept only if the header holds shift permission for it. Without
						// permission, its existing shift links are removed below.
						if (CenOpeConfTurnoHelper.tienePermisoTurnos(header, (String)listPadreHermanoHijo.get(iPadreHermanoHijo))) {
							vPadreHermanoHijo.add((String)listPadreHermanoHijo.get(iPadreHermanoHijo));
						} else {
							//Borro todas las configuraciones con el central y el grupo
							sWhere = "ID_CENTRAL = '" + (String)listPadreHermanoHijo.get(iPadreHermanoHijo) + "'"
								+ " OR ID_GRUPO = '" + (String)listPadreHermanoHijo.get(iPadreHermanoHijo) + "'";
							// Removes every central/group link where the code appears on either
							// side.
							vTurnosCenGru = CenopeRelaTurnosCenGru.search(header.getConn(), sWhere, null);
												
							if (vTurnosCenGru != null && vTurnosCenGru.size() > 0) {

								for (iTurnosCenGru = 0; iTurnosCenGru < vTurnosCenGru.size(); iTurnosCenGru++) {
									pTurnosCenGru = (CenopeRelaTurnosCenGru)vTurnosCenGru.get(iTurnosCenGru);								
									pTurnosCenGru.delete(header.getConn());
								}

							}

							//Borro todas las configuraciones con la instalacion
							sWhere = "COD_INSTALACION = '" + (String)listPadreHermanoHijo.get(iPadreHermanoHijo) + "'";
							// Then removes every shift configuration owned by that installation
							// through the same helper used for normal deletes.
							vConfigTurnos = CenopeRelaConfigTurnos.search(header.getConn(), sWhere, null);

							if (vConfigTurnos != null && vConfigTurnos.size() > 0) {
								// deleteTurno reads the lock from this object. The request's own
								// lock is saved here and each record's current lock is swapped in
								// before its delete.
								optimistLockThis = this.optimistLock;
								try {
									for (iConfigTurnos = 0; iConfigTurnos < vConfigTurnos.size(); iConfigTurnos++) {
										// Each record is re-read by id so the lock passed to the
										// delete is its current stored value.
										pConfigTurnos = CenopeRelaConfigTurnos.read(header.getConn(),
															((CenopeRelaConfigTurnos)vConfigTurnos.get(iConfigTurnos)).getIdRelaConfigTurnos());
										this.optimistLock = pConfigTurnos.getOptimistLock();

										CenOpeConfTurnoHelper.deleteTurno(header.getConn(), this, pConfigTurnos, header.getErrBundle());
									}
								} finally {
									// Restores the request's lock even if a delete throws, so the
									// later operation on this object still uses the client's
									// value.
									this.optimistLock = optimistLockThis;
								}
							}

						}

					}

				}

				// The vector may end up empty when every entry was skipped or purged.
				this.setVCodInstalacioPadreHermanoHijo(vPadreHermanoHijo);
			} else {
				this.setNullVCodInstalacioPadreHermanoHijo();
			}
		}		

		/***
		 * Inicializo los atributos correspondientes a la opcion de ALTA DE TURNO
		 *
		 ***/

		private void cargarATurno(Request rq, int indexTurn, CenOpeRqHeaderData header)
				throws InvalidRequest, IllegalArgumentException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
			// Shift times arrive as hh:mm and are stored on the fixed date 1900-01-01, both as a
			// string and as a Date.
			CenOpeConfTurnoInsRequestDOMImpl descAltaRq = (CenOpeConfTurnoInsRequestDOMImpl) rq;
			com.cydenex.ocen.operacion.servlets.ICenOpeConfTurnoInsRequest.Turno turno = null;
			String sFecAux = null;
			String sTimeAux = null;
		    DateTime dtAux = null;

			int numPadreHermanoHijo;
			List listPadreHermanoHijo;
			int iPadreHermanoHijo;
			
			//Asigno los datos en concreto correspondiente al turno
			turno = descAltaRq.getTurno(indexTurn);


            /* Las horas de inicio y final del turno (hh:mm) se completan con la
               fecha 1900-01-01 y se convierten a Date */
            sFecAux = new String("1900-01-01 ");
			// Example: 22:00 becomes "1900-01-01 22:00:00". A null or empty time becomes
			// "1900-01-01 00:00:00".
			sTimeAux = turno.getHorIni();

			if(sTimeAux != null && sTimeAux.compareTo("") != 0)
		    	sFecAux = sFecAux + sTimeAux + ":00" ;
		    else
		       	sFecAux = sFecAux + "00:00:00";
		
		    /* se guarda tambien como String, ademas del Date */
		    sHoraIni = new String(sFecAux);    
		    dtAux = new DateTime(sFecAux);
		    try {
		      if (dtAux != null){
		        // If parsing throws, the exception is swallowed and horIni keeps its previous
		        // value.
		        horIni = new java.sql.Date(isf.util.DateConverse.stringLargerToDate(sFecAux).getTime());
		      }
		    }catch (Exception e ){}

            sFecAux = new String("1900-01-01 ");
			sTimeAux = turno.getHorFin();
			
			if(sTimeAux != null && sTimeAux.compareTo("") != 0)
			   	sFecAux = sFecAux + sTimeAux + ":00" ;
			else
			   	sFecAux = sFecAux + "00:00:00";
		
		    sHoraFin = new String(sFecAux);
		    dtAux = new DateTime(sFecAux);
		    try {
		    	if (dtAux != null){
		    		//si la hora de inicio es superior a la final se suma un
		    		//día a la hora final, para que el turno termine al día siguiente
		    		if (this.sHoraIni.compareTo(this.sHoraFin) > 0){
		    	        // Overnight shift: with start 22:00 and end 06:00, the start string sorts
		    	        // after the end, so 86400000 ms (one day) is added and sHoraFin becomes
		    	        // "1900-01-02 06:00:00". Equal times stay on the same day. The string
		    	        // order matches time order only for two-digit hh:mm.
		    	        horFin = new java.sql.Date(isf.util.DateConverse.stringLargerToDate(sFecAux).getTime() + 86400000);
		    	        this.sHoraFin = new String("1900-01-02 ");
		    			if(sTimeAux != null && sTimeAux.compareTo("") != 0)
		    		    	this.sHoraFin = this.sHoraFin + sTimeAux + ":00" ;
		    			else
		    		       	this.sHoraFin = this.sHoraFin + "00:00:00";
		    		}else
		    			horFin = new java.sql.Date(isf.util.DateConverse.stringLargerToDate(sFecAux).getTime());
		    	}
		    }catch (Exception e ){}


		    
		   // Without an installation code in the request, codInstalacion stays null, and the
		   // permission filter later dereferences it when the feature is on.
		   if (descAltaRq.getCodInstalacion() != null)
			 this.codInstalacion = new String(descAltaRq.getCodInstalacion());
		   if (turno.getDesTurno() != null)
		     this.desTurno = new String(turno.getDesTurno());
		   this.indPrimero = turno.getIndPrimero();
		   // Update date comes from CenOpeComunHelper.getSystemDate(header), not from the request.
		   this.fecHorAct = CenOpeComunHelper.getSystemDate(header);
		   // Concatenating with an empty string turns the user id into text.
		   this.codUsuarioAct = new String("") + this._user.getId();
		   // A new configuration starts its optimistic lock at 1.
		   this.optimistLock =1;
		   // Collects the related installation codes in request order for the filter and purge
		   // step.
		   numPadreHermanoHijo = descAltaRq.getListPadreHermanoHijos().getPadreHermanoHijoCount();
		   listPadreHermanoHijo = new ArrayList();

		   for (iPadreHermanoHijo = 0; iPadreHermanoHijo < numPadreHermanoHijo; iPadreHermanoHijo++) {
			listPadreHermanoHijo.add(descAltaRq.getListPadreHermanoHijos().getPadreHermanoHijo(iPadreHermanoHijo).getCodInstalacion());
		   }

		   cargarCodInstalacioPadreHermanoHijo(listPadreHermanoHijo, header);
		}

		/** Inicilizo los atributos correspondientes a la opcion de BAJA DE TURNOS
		 *
		 **/
		private void cargarBTurno(Request rq, CenOpeRqHeaderData header)
				throws InvalidRequest, IllegalArgumentException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
			// A delete request carries only the configuration id and its lock, so the installation
			// is looked up from the stored record.
			CenOpeConfTurnoDelRequestDOMImpl descBajaRq = (CenOpeConfTurnoDelRequestDOMImpl) rq;
			com.cydenex.ocen.operacion.servlets.ICenOpeConfTurnoDelRequest.Turno turno = null;
			//Asigno los datos en concreto correspondiente al turno

			CenopeRelaConfigTurnos pConfigTurnos;

			int numPadreHermanoHijo;
			List listPadreHermanoHijo;
			int iPadreHermanoHijo;

	 	    turno = descBajaRq.getTurno();

	 	    this.idRelaConfigTurnos = turno.getIdRelaConfigTurnos();
		    this.fecHorAct = CenOpeComunHelper.getSystemDate(header);
		    this.codUsuarioAct = new String("") + this._user.getId();
		    // The lock comes from the client instead of being set to 1 as when adding.
		    this.optimistLock = turno.getOptimistLock();

	 	    //Tengo que obtener el codInstalacion
			pConfigTurnos = CenopeRelaConfigTurnos.read(header.getConn(), this.idRelaConfigTurnos);
			// Stored installation code, needed later by cargarCodInstalacioPadreHermanoHijo.
			this.codInstalacion = pConfigTurnos.getCodInstalacion();

		   numPadreHermanoHijo = descBajaRq.getListPadreHermanoHijos().getPadreHermanoHijoCount();
		   listPadreHermanoHijo = new ArrayList();

		   for (iPadreHermanoHijo = 0; iPadreHermanoHijo < numPadreHermanoHijo; iPadreHermanoHijo++) {
			listPadreHermanoHijo.add(descBajaRq.getListPadreHermanoHijos().getPadreHermanoHijo(iPadreHermanoHijo).getCodInstalacion());
		   }

		   cargarCodInstalacioPadreHermanoHijo(listPadreHermanoHijo, header);			

		}



		/** Inicializo los atributos correspondientes a la opcion de MODIFICACIÓN DE TURNOS
		 *
		 **/
		private void cargarMTurno(Request rq, CenOpeRqHeaderData header)
				throws InvalidRequest, IllegalArgumentException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
			String sFecAux = null;
			String sTimeAux = null;
			DateTime dtAux = null;
			CenOpeConfTurnoUpdateRequestDOMImpl descModRq = (CenOpeConfTurnoUpdateRequestDOMImpl) rq;
			com.cydenex.ocen.operacion.servlets.ICenOpeConfTurnoUpdateRequest.Turno turno = null;

			int numPadreHermanoHijo;
			List listPadreHermanoHijo;
			int iPadreHermanoHijo;

			//Asigno los datos en concreto correspondiente al turno
		    turno = descModRq.getTurno();
		    
		  // Same time conversion and overnight rule as when adding, applied to the single shift of
		  // a modify request.
		  sFecAux = new String("1900-01-01 ");
		  sTimeAux = turno.getHorIni();			
		  if(sTimeAux != null && sTimeAux.compareTo("") != 0)
		    	sFecAux = sFecAux + sTimeAux + ":00" ;
		   else
		       	sFecAux = sFecAux + "00:00:00";
		
		    /* se guarda tambien como String, ademas del Date */
		  sHoraIni = new String(sFecAux);    
		  dtAux = new DateTime(sFecAux);
		   try {
		     if (dtAux != null){
		       horIni = new java.sql.Date(isf.util.DateConverse.stringLargerToDate(sFecAux).getTime());
		     }
		   }catch (Exception e ){}


		  sFecAux = new String("1900-01-01 ");			
		  sTimeAux = turno.getHorFin();			
		  if(sTimeAux != null && sTimeAux.compareTo("") != 0)
			   	sFecAux = sFecAux + sTimeAux + ":00" ;
			else
			   	sFecAux = sFecAux + "00:00:00";
		
		  sHoraFin = new String(sFecAux);
		    dtAux = new DateTime(sFecAux);

		  try {
		  	if (dtAux != null){
		  		// As when adding, an end earlier than the start moves the end to 1900-01-02.
		  		if (this.sHoraIni.compareTo(this.sHoraFin) > 0){
		  	        horFin = new java.sql.Date(isf.util.DateConverse.stringLargerToDate(sFecAux).getTime() + 86400000);
		  	        sHoraFin = new String("1900-01-02 ");
		  			if(sTimeAux != null && sTimeAux.compareTo("") != 0)
		  		    	sHoraFin = sHoraFin + sTimeAux + ":00" ;
		  			else
		  		       	sHoraFin = sHoraFin + "00:00:00";
		  		}else
		  			horFin = new java.sql.Date(isf.util.DateConverse.stringLargerToDate(sFecAux).getTime());
		  	}
		  }catch (Exception e ){}		  
		
		    // Only the description assignment depends on the null check. The lines after it always
		    // run, whatever their indentation.
		    if (turno.getDesTurno() != null)
				this.desTurno = new String(turno.getDesTurno());
		    	this.indPrimero = turno.getIndPrimero();
		    	this.idRelaConfigTurnos = turno.getIdRelaConfigTurnos();
		    	// The client's lock is kept for the update, while the date and user are refreshed.
		    	this.optimistLock = turno.getOptimistLock();
		    	this.fecHorAct = CenOpeComunHelper.getSystemDate(header);
		   		this.codUsuarioAct = new String("") + this._user.getId();

		    //Tengo que obtener el codInstalacion
    		CenopeRelaConfigTurnos pConfigTurnos = CenopeRelaConfigTurnos.read(header.getConn(),
    						idRelaConfigTurnos
    					);
    	    // The installation is taken from the stored configuration, not from the modify
    	    // request.
    	    this.codInstalacion = pConfigTurnos.getCodInstalacion();

		    numPadreHermanoHijo = descModRq.getListPadreHermanoHijos().getPadreHermanoHijoCount();
		    listPadreHermanoHijo = new ArrayList();
		    
				    for (iPadreHermanoHijo = 0; iPadreHermanoHijo < numPadreHermanoHijo; iPadreHermanoHijo++) {
						listPadreHermanoHijo.add(descModRq.getListPadreHermanoHijos().getPadreHermanoHijo(iPadreHermanoHijo).getCodInstalacion());
				    }
			    
				   // Runs last, because it relies on codInstalacion and optimistLock already
				   // holding this shift's values.
				   cargarCodInstalacioPadreHermanoHijo(listPadreHermanoHijo, header);
		}
	} // END CLASS CENOPECONFTURNODATA
