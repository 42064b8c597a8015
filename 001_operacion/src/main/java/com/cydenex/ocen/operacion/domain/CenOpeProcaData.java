/*
 * Groups three mutable value holders used when assembling plan data: group fields, module fields,
 * and a per-name record that can be filled from a positional Object[] row. All three are
 * non-static inner classes, so each instance needs an enclosing CenOpeProcaData, as in new
 * CenOpeProcaData().new Modulo(). Apart from that row-reading method and the two cloning date
 * setters, their members are plain accessors with no validation.
 */
package com.cydenex.ocen.operacion.domain;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

public class CenOpeProcaData {
	
	public class Grupo {
		private Long _idSecGrupo = null;
		private Long _idSecElePadre = null;
		private String _codTipoElePadre = null;
		private Long _idProcaGrupos = null;
        private String _desNota = null;
        private String _desNotaMixCmb = null;
        private Long _optimistLock = null;
        private Double _orden = null;
		
		/**
		 * Text fields start as empty strings and all other fields as null, so an unset code or
		 * note reads as "" rather than null.
		 */
		public Grupo() {
			_idSecGrupo = null;
			_idSecElePadre = null;
			_codTipoElePadre = new String();
			_idProcaGrupos = null;
            _desNota = new String();
            _desNotaMixCmb = new String();
            _optimistLock = null;
            _orden = null;
		}
		
		public Long getIdSecGrupo() { return _idSecGrupo; }
		public void setIdSecGrupo(Long idSecGrupo) { _idSecGrupo = idSecGrupo; }
		
		public Long getIdSecElePadre() { return _idSecElePadre; }
		public void setIdSecElePadre(Long idSecElePadre) { _idSecElePadre = idSecElePadre; }
		
		public String getCodTipoElePadre() { return _codTipoElePadre; }
		public void setCodTipoElePadre(String codTipoElePadre) { _codTipoElePadre = codTipoElePadre; }
		
		public Long getIdProcaGrupos() { return _idProcaGrupos; }
		public void setIdProcaGrupos(Long idProcaGrupos) { _idProcaGrupos = idProcaGrupos; }
		
        public String getDesNota() { return _desNota; }
        public void setDesNota(String desNota) { _desNota = desNota; }
		
		public String getDesNotaMixCmb() { return _desNotaMixCmb; }
		public void setDesNotaMixCmb(String desNotaMixCmb) { _desNotaMixCmb = desNotaMixCmb; }

        public Long getOptimistLock() { return _optimistLock; }
        public void setOptimistLock(Long optimistLock) { _optimistLock = optimistLock; }

        public Double getOrden() { return _orden; }
        public void setOrden(Double orden) { _orden = orden; }
	}
    
    /**
     * With no constructor, every field starts null until a setter runs; getModuleData fills only
     * some of them, leaving the description fields null.
     */
    public class Modulo {
        private Long _idSecModulo = null;
        private Long _idProcaModulos = null;
        private String _codTipoModulo = null;
        private String _desTipoModulo = null;
        private Double _gvr1 = null;
        private Double _gvr2 = null;
        private Long _idSecDispositionDef = null;
        private String _desSecDispositionDef = null;
        private Long _optimistLock = null;
        
        public Long getIdSecModulo() { return _idSecModulo; }
        public void setIdSecModulo(Long idSecModulo) { _idSecModulo = idSecModulo; }
        
        public Long getIdProcaModulos() { return _idProcaModulos; }
        public void setIdProcaModulos(Long idProcaModulos) { _idProcaModulos = idProcaModulos; }
        
        public String getCodTipoModulo() { return _codTipoModulo; }
        public void setCodTipoModulo(String codTipoModulo) { _codTipoModulo = codTipoModulo; }
        
        public String getDesTipoModulo() { return _desTipoModulo; }
        public void setDesTipoModulo(String desTipoModulo) { _desTipoModulo = desTipoModulo; }
        
        public Double getGVR1() { return _gvr1; }
        public void setGVR1(Double gvr1) { _gvr1 = gvr1; }
        
        public Double getGVR2() { return _gvr2; }
        public void setGVR2(Double gvr2) { _gvr2 = gvr2; }
        
        public Long getIdSecDispositionDef() { return _idSecDispositionDef; }
        public void setIdSecDispositionDef(Long idSecDispositionDef) { _idSecDispositionDef = idSecDispositionDef; }
        
        public String getDesSecDispositionDef() { return _desSecDispositionDef; }
        public void setDesSecDispositionDef(String desSecDispositionDef) { _desSecDispositionDef = desSecDispositionDef; }
        
        public Long getOptimistLock() { return _optimistLock; }
        public void setOptimistLock(Long optimistLock) { _optimistLock = optimistLock; }

    }
	
	/**
	 * The two power limits, the two grad fields and the two times are not read by setBdiDataValues
	 * and come only through their setters.
	 */
	public class AssettoUP {

		private String _nomAssetto = null;
		/**
		 * A primitive int, so an unset count reads as 0 rather than null.
		 */
		private int _numGrupos = 0;
		private Double _potMaxima = null;
		private Double _potMinima = null;
		private Double _gradUp = null;
		private Double _gradDw = null;
		private Long _tiempoArranque = null;
		private Long _tiempoParada = null;
		private Double _tcaUp = null;
		private Double _tcaDw = null;
		private Timestamp _fecHorDiv = null;
		private Timestamp _fecHorDfv = null;
		
		/**
		 * Reads a positional row that must have at least 12 elements: indexes 0, 1 and 8 to 11 are
		 * used, and 2 to 7 are ignored. A null element leaves the matching field at its current
		 * value, so repeated calls with partly null rows keep earlier values.
		 */
		public void setBdiDataValues(Object[] data) {
			if(data[0] != null)
				_nomAssetto = data[0].toString();
		
			// The count is parsed from text: "3" gives 3, while text that is not an integer, such
			// as "3.0", throws NumberFormatException.
			if(data[1] != null)
				_numGrupos = new Long(data[1].toString()).intValue();
			
			// TcaUp and TcaDw are parsed from the element's toString, so any element whose text is
			// a decimal number is accepted.
			if(data[8] != null)
				_tcaUp = new Double(data[8].toString());
			
			if(data[9] != null)
				_tcaDw = new Double(data[9].toString());
			
			// Index 10 must already be a Timestamp, or the cast fails with ClassCastException.
			if(data[10] != null)
				_fecHorDiv = (Timestamp)data[10];
			
			if(data[11] != null) {
				Timestamp tsAux = (Timestamp)data[11];
				Date ldateAux = new Date(tsAux.getTime());
				
				Calendar calFecIni = Calendar.getInstance();
				Calendar calFecFin = Calendar.getInstance();
				
				// Index 11 must also be a Timestamp; its date is passed as both start and end, and
				// only the end calendar filled by CenOpeProcaHelper.calculateDates is kept.
				CenOpeProcaHelper.calculateDates(ldateAux, ldateAux, calFecIni, calFecFin);
				
				_fecHorDfv = new Timestamp(calFecFin.getTime().getTime()); 
				// The whole fractional second is zeroed, so the stored value carries no sub-second
				// part.
				_fecHorDfv.setNanos(0);
			}
		}

		public String getNomAssetto() { return _nomAssetto; }
		public void setNomAssetto(String nomAssetto) { _nomAssetto = nomAssetto; }
		
		public int getNumGrupos() { return _numGrupos; }
		public void setNumGrupos(int numGrupos) { _numGrupos = numGrupos; }
		
		public Double getPotMaxima() { return _potMaxima; }
		public void setPotMaxima(Double potMaxima) { _potMaxima = potMaxima; }
		
		public Double getPotMinima() { return _potMinima; }
		public void setPotMinima(Double potMinima) { _potMinima = potMinima; }
		
		public Double getGradUp() { return _gradUp; }
		public void setGradUp(Double gradUp) { _gradUp = gradUp; }
		
		public Double getGradDw() { return _gradDw; }
		public void setGradDw(Double gradDw) { _gradDw = gradDw; }
		
		public Long getTiempoArranque() { return _tiempoArranque; }
		public void setTiempoArranque(Long tiempoArranque) { _tiempoArranque = tiempoArranque; }
		
		public Long getTiempoParada() { return _tiempoParada; }
		public void setTiempoParada(Long tiempoParada) { _tiempoParada = tiempoParada; }
		
		public Double getTcaUp() { return _tcaUp; }
		public void setTcaUp(Double tcaUp) { _tcaUp = tcaUp; }
		
		public Double getTcaDw() { return _tcaDw; }
		public void setTcaDw(Double tcaDw) { _tcaDw = tcaDw; }
		
		public Timestamp getFecHorDiv() { return _fecHorDiv; }
		/**
		 * Both date setters store a clone, so later changes to the caller's Timestamp do not reach
		 * this object; a null argument throws NullPointerException, and the getters return the
		 * stored object itself.
		 */
		public void setFecHorDiv(Timestamp fecHorDiv) { _fecHorDiv = (Timestamp)fecHorDiv.clone(); }
		
		public Timestamp getFecHorDfv() { return _fecHorDfv; }
		public void setFecHorDfv(Timestamp fecHorDfv) { _fecHorDfv = (Timestamp)fecHorDfv.clone(); }
	}
}
