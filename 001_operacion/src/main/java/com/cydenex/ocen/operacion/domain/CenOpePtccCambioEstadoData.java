/*
 * Carries the inputs of a PT state change from the caller to the code that applies it. It holds
 * scalar values such as the PT id, the target state, the change date, the user, the comment and an
 * optimistic lock value. It keeps current and previous values for mailbox and key identifiers. It
 * also holds three lists of inner-class entries: equipment risk conditions, unavailabilities (each
 * with its own list of time-slot sections) and generic PTs. The inner classes are non-static, so
 * each entry must be built from an existing outer instance, for example data.new
 * PtccCambioEstadoIndisp(...), before it is added through the matching add method.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;

import java.util.Date;
import java.util.List;
import java.util.Vector;

/** 
  This class is responsible for all data of ptcambio estado.
 */


public class CenOpePtccCambioEstadoData  {
    /**
     * Boxed and initially null, so callers that test it directly (if (getbEjecucionBatch())) throw
     * NullPointerException unless setbEjecucionBatch was called first.
     */
    private Boolean bEjecucionBatch = null;
    private Long   idPermTrabajo = null;
    private Long   idEstado = null;
    private Date   fechaCambio = null;
    private Long   codUsuCambio = null;
    private String comentario = null;
    private Long   autorizElectr = null;
    private Long   optimistLock = null;
    private String desEjecutor = null;
    private Long userValidation = null;
    /**
     * Request header with the connection, user and locale; this class only stores the reference
     * and never reads it.
     */
    private CenOpeRqHeaderData header = null;
    private Long   idBuzonOld = null;
    private Long   idLlaveAutOld = null;
    private Long   idLlaveAut = null;
    private Long   idLlaveEjecOld = null;
    private Long   idLlaveEjec = null;
    private String llaveAutManOld = null;
    private String llaveAutMan = null;
    private String llaveEjecManOld = null;
    private String llaveEjecMan = null;
    private Long   idBuzon = null;
    private Long   idNewBuzon = null;
    /**
     * Generic PTs have only an add method and no list setter, so this Vector is the same instance
     * for the whole life of the object.
     */
    private List ptGenericos = new Vector();
    /**
     * Primitive flag, so it reads false rather than null when never set.
     */
    private boolean modMobile = false;

    /** This method is responsible for getting the header request object.
    */
    
    public CenOpeRqHeaderData getHeader() {
    	return header;
    }
    
    /** Sets the header request object.
    *
    * @param header
    */
    public void setHeader(CenOpeRqHeaderData header) {
    	this.header = header;
    }
    
    public Boolean getbEjecucionBatch() {
  		return bEjecucionBatch;
    }
    
  	public void setbEjecucionBatch(Boolean bEjecucionBatchP) {
    	this.bEjecucionBatch = bEjecucionBatchP;      
  	}

    /**
    * This method is responsible for getting the PT id.
    */
    
    public Long getIdPermTrabajo() {
        return idPermTrabajo;
    }

    /**
    * This method is responsible for setting the PT id.
    */
    public void setIdPermTrabajo(Long idPermTrabajo) {
        this.idPermTrabajo = idPermTrabajo;
    }

    /**
    * This method is responsible for getting the state id.
    */
    
    public Long getIdEstado() {
        return idEstado;
    }

    /**
    * This method is responsible for setting the state id.
    */
    public void setIdEstado(Long idEstado) {
        this.idEstado = idEstado;
    }

    /**
    * This method is responsible for getting the date of the state change.
    */
    
    public Date getFechaCambio() {
        return fechaCambio;
    }

    /**
    * This method is responsible for setting the date of the state change.
    */
    
    public void setFechaCambio(Date fechaCambio) {
        this.fechaCambio = fechaCambio;
    }

    /**
    * This method is responsible for getting the user who changes the state.
    */
    
    public Long getCodUsuCambio() {
        return codUsuCambio;
    }

    /**
    * This method is responsible for setting the user who changes the state.
    */
    
    public void setCodUsuCambio(Long codUsuCambio) {
        this.codUsuCambio = codUsuCambio;
    }

    /**
    * This method is responsible for getting the comment of the state change.
    */
    
    public String getComentario() {
        return comentario;
    }

    /**
    * This method is responsible for setting the comment of the state change.
    */
    
    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    /**
    * This method is responsible for getting the electronic authorisation of the PT.
    */
    
    public Long getAutorizElectr() {
        return autorizElectr;
    }
    
    /**
     * Tests only for presence: a stored value of 0 still counts as existing, and only null gives
     * false.
     */
    public boolean existsAutorizElectr() {
    	return autorizElectr != null;
    }

    /**
    * This method is responsible for setting the electronic authorisation of the PT.
    */
    
    public void setAutorizElectr(Long autorizElectr) {
        this.autorizElectr = autorizElectr;
    }

    /**
    * This method is responsible for getting the optimistic lock value.
    */
    
    public Long getOptimistLock() {
        return optimistLock;
    }

    /**
    * This method is responsible for setting the optimistic lock value.
    */
    public void setOptimistLock(Long optimistLock) {
        this.optimistLock = optimistLock;
    }
    
    /**
     * Free-text fields with no Javadoc; they are set and read only through the plain accessors
     * further down.
     */
    private String otros = null;
    
    private String mediciones = null;
    
	private String observaciones = null;    
   
	/**
      Equipment conditions (risks) of the PT state change.
     */
	 public Vector ptccCambioEstadoCondiEquipo = new Vector();
	 
	/**
	 This method is in charge of getting the equipment conditions of the PT state change.
     */
	public Vector getPtccCambioEstadoCondiEquipo() {
		// Returns the live Vector itself, so changes made by the caller change this object's
		// conditions.
		return ptccCambioEstadoCondiEquipo;
	}

	/**
	 * The entry is cast on the way out, so any other element type placed in the list through the
	 * public field or the Vector setter fails here with ClassCastException; a bad index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public PtccCambioEstadoCondiEquipo getPtccCambioEstadoCondiEquipo(int i) {
		return (PtccCambioEstadoCondiEquipo)ptccCambioEstadoCondiEquipo.get(i);
	}

	/**
	 * A null entry is ignored and the current element stays, while a non-null one replaces the
	 * element at index i, which must already exist.
	 */
	public void setPtccCambioEstadoCondiEquipo(int i, PtccCambioEstadoCondiEquipo ptccCambioEstadoCondiEquipoParam) {
		if(ptccCambioEstadoCondiEquipoParam != null)
			ptccCambioEstadoCondiEquipo.set(i, ptccCambioEstadoCondiEquipoParam);
	} 

	/**
	 * Null entries are skipped, so every element added this way is non-null.
	 */
	public void addPtccCambioEstadoCondiEquipo(PtccCambioEstadoCondiEquipo ptccCambioEstadoCondiEquipoParam) {
		if(ptccCambioEstadoCondiEquipoParam != null)
			ptccCambioEstadoCondiEquipo.add(ptccCambioEstadoCondiEquipoParam);
	} 

	/**
	 * Replaces the whole Vector with the given reference; after passing null, the count, add and
	 * indexed calls throw NullPointerException.
	 */
	public void setPtccCambioEstadoCondiEquipo(Vector ptccCambioEstadoCondiEquipoParam) {
		ptccCambioEstadoCondiEquipo = ptccCambioEstadoCondiEquipoParam;
	}


	/**
	 * Counts only equipment conditions; there is no counterpart for the unavailability or generic
	 * lists, whose size is read from the returned list.
	 */
	public int getPtccCambioEstadoCondiEquipoCount() {
		return ptccCambioEstadoCondiEquipo.size();
	}

    /**
     * One equipment condition: a risk id paired with the state of that risk, both boxed and null
     * until set.
     */
    public class PtccCambioEstadoCondiEquipo {
    	
    	private Long idRiesgo = null;
    	
    	private Long estadoDelRiesgo = null;
    	
    	public PtccCambioEstadoCondiEquipo() {};
    	
    	public PtccCambioEstadoCondiEquipo(Long idRiesgoP, Long estadoDelRiesgoP) {
    		idRiesgo = idRiesgoP;
    		estadoDelRiesgo = estadoDelRiesgoP;
    	}
    	
		public Long getIdRiesgo() {
			return idRiesgo;
		}
		
		public void setIdRiesgo(Long idRiesgo) {
			this.idRiesgo = idRiesgo;
		}
		
		public Long getEstadoDelRiesgo() {
			return estadoDelRiesgo;
		}
		
		public void setEstadoDelRiesgo(Long estadoDelRiesgo) {
			this.estadoDelRiesgo = estadoDelRiesgo;
		}
    }

	 /**
	  This list contains the data about the unavailability of the PT.
	*/
	public List ptccCambioEstadoIndisp = new Vector();
	
	/**
	This method is in charge of getting the data about the 
	unavailability of the PT.
	*/
	public List getPtccCambioEstadoIndisp() {
		return ptccCambioEstadoIndisp;
	}

	/**
	 * Same casting rule as the equipment list: any element that is not a PtccCambioEstadoIndisp
	 * throws ClassCastException.
	 */
	public PtccCambioEstadoIndisp getPtccCambioEstadoIndisp(int i) {
		return (PtccCambioEstadoIndisp)ptccCambioEstadoIndisp.get(i);
	}

	/**
	 * Ignores null so that a missing value never overwrites an existing unavailability entry.
	 */
	public void setPtccCambioEstadoIndisp(int i, PtccCambioEstadoIndisp ptccCambioEstadoIndispP) {
		if(ptccCambioEstadoIndispP != null)
			ptccCambioEstadoIndisp.set(i, ptccCambioEstadoIndispP);
	} 

	public void addPtccCambioEstadoIndisp(PtccCambioEstadoIndisp ptccCambioEstadoIndispP) {
		if(ptccCambioEstadoIndispP != null)
			ptccCambioEstadoIndisp.add(ptccCambioEstadoIndispP);
	} 

	/**
	 * Accepts any List implementation, including null, and replaces the initial Vector without
	 * copying it.
	 */
	public void setPtccCambioEstadoIndisp(List ptccCambioEstadoIndispP) {
		ptccCambioEstadoIndisp = ptccCambioEstadoIndispP;
	}
	
    /**
     * One unavailability of an entity, identified by id and type, with an end date, its own
     * optimistic lock and an ordered list of time-slot sections.
     */
    public class PtccCambioEstadoIndisp {
    	
    	private Long idEntidad = null;
    	
    	private String tipoEntidad = null;
    	
    	private Date fechaFin = null;

    	private Long optimistLock = null;
    	
    	public PtccCambioEstadoIndisp() {};
    	
    	/**
    	 * The id is stored as given; the type, end date and lock are assigned only when non-null,
    	 * and otherwise keep their initial null.
    	 */
    	public PtccCambioEstadoIndisp(Long idEntidadP, String tipoEntidadP, Date fechaFinP, Long optimistLockP) {
    		idEntidad = idEntidadP;
    		
    		if(tipoEntidadP != null) 
    			tipoEntidad = tipoEntidadP;
    		
    		if(fechaFinP != null) 
    			fechaFin = fechaFinP;
    		
    		if(optimistLockP != null) 
    			optimistLock = optimistLockP;
    	}
    	
		public Long getIdEntidad() {
			return idEntidad;
		}
		
		public void setIdEntidad(Long idEntidadP) {
			idEntidad = idEntidadP;
		}
		
		public String getTipoEntidad() {
			return tipoEntidad;
		}
		
		public void setTipoEntidad(String tipoEntidadP) {
			tipoEntidad = tipoEntidadP;
		}
		
		public Date getFechaFin() {
			return fechaFin;
		}
		
		public void setFechaFin(Date fechaFinP) {
			fechaFin = fechaFinP;
		}
	    
	    public Long getOptimistLock() {
	         return optimistLock;
	     }

	     public void setOptimistLock(Long optimistLockP) {
	         this.optimistLock = optimistLockP;
	     }  
	     
	  	 /**
		  This list contains the defined sections (PT time-slots)
			of the unavailability.
		*/
		private List ptccCambioEstadoIndispTramos = new Vector();
		
		/**
		 * Returns the live section list; sections are added only through
		 * addPtccCambioEstadoIndispTramo, which skips null.
		 */
		public List getPtccCambioEstadoIndispTramos() {
			return ptccCambioEstadoIndispTramos;
		}

		public void addPtccCambioEstadoIndispTramo(PtccCambioEstadoIndispTramo ptccCambioEstadoIndispTramoP) {
			if(ptccCambioEstadoIndispTramoP != null)
				ptccCambioEstadoIndispTramos.add(ptccCambioEstadoIndispTramoP);
		} 
		
		/**
		 * A section of one unavailability; it is nested two levels deep, so creating one needs an
		 * existing PtccCambioEstadoIndisp instance.
		 */
		public class PtccCambioEstadoIndispTramo {
			
			private Long id = null;

			private Date fechaFin = null;

			/**
			 * Available power and unavailable energy are primitives that start at 0, so an unset
			 * value cannot be told apart from a real zero.
			 */
			private float potDisponible = 0;

			private double eneIndisponible = 0;

			private Long optimistLock = null;
			
			public PtccCambioEstadoIndispTramo() {};
	    	
	    	/**
	    	 * Unlike the parent constructor, this one assigns every argument, null ones included.
	    	 */
	    	public PtccCambioEstadoIndispTramo(Long idP, Date fechaFinP, float potDisponibleP, double eneIndisponibleP, Long optimistLockP) {
	    		id = idP;
	    		fechaFin = fechaFinP;
	    		potDisponible = potDisponibleP;
	    		eneIndisponible = eneIndisponibleP;
	    		optimistLock = optimistLockP; 
	    	}

			public Long getId() {
				return id;
			}
			
			public void setId(Long idP) {
				id = idP;
			}
			
			public Date getFechaFin() {
				return fechaFin;
			}
			
			public void setFechaFin(Date fechaFinP) {
				fechaFin = fechaFinP;
			}
			
			public float getPotDisponible() {
				return potDisponible;
			}
			
			public void setPotDisponible(float potDisponibleP) {
				potDisponible = potDisponibleP;
			}
			
			public double getEneIndisponible() {
				return eneIndisponible;
			}

			public void setEneIndisponible(double eneIndisponibleP) {
				eneIndisponible = eneIndisponibleP;
			}
			
			public Long getOptimistLock() {
				return optimistLock;
			}

			public void setOptimistLock(Long optimistLockP) {
				this.optimistLock = optimistLockP;
			}	 
		}
    }    
    
    public String getOtros() {
		return otros;
	}
	public void setOtros(String otros) {
		this.otros = otros;
	}
	public String getMediciones() {
		return mediciones;
	}
	public void setMediciones(String mediciones) {
		this.mediciones = mediciones;
	}
	public String getObservaciones() {
		return observaciones;
	}
	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}  	  	
  	  	
  	/**
    * This method is responsible for getting the description of the executor.
    */
  	public String getDesEjecutor() {
		return desEjecutor;
	}

  	/**
    * This method is responsible for setting the description of the executor.
    */
	public void setDesEjecutor(String desEjecutor) {
		this.desEjecutor = desEjecutor;
	}
	public Long getUserValidation() {
		return userValidation;
	}

	public void setUserValidation(Long userValidation) {
		this.userValidation = userValidation;
	}


    /**
     * Mailbox ids come in three parts: an old one, a current one and a new one; keys come in old
     * and current pairs, stored separately without any comparison here.
     */
    public Long getIdBuzonOld() {
        return idBuzonOld;
    }

    public void setIdBuzonOld(Long idBuzonOldP) {
        this.idBuzonOld = idBuzonOldP;
    }

    public Long getIdLlaveAutOld() {
        return idLlaveAutOld;
    }

    public void setIdLlaveAutOld(Long idLlaveAutOldP) {
        this.idLlaveAutOld = idLlaveAutOldP;
    }

    public Long getIdLlaveAut() {
        return idLlaveAut;
    }

    public void setIdLlaveAut(Long idLlaveAutP) {
        this.idLlaveAut = idLlaveAutP;
    }

    public Long getIdLlaveEjecOld() {
        return idLlaveEjecOld;
    }

    public void setIdLlaveEjecOld(Long idLlaveEjecOldP) {
        this.idLlaveEjecOld = idLlaveEjecOldP;
    }

    public Long getIdLlaveEjec() {
        return idLlaveEjec;
    }

    public void setIdLlaveEjec(Long idLlaveEjecP) {
        this.idLlaveEjec = idLlaveEjecP;
    }

    public String getLlaveAutManOld() {
        return llaveAutManOld;
    }

    public void setLlaveAutManOld(String llaveAutManOldP) {
        this.llaveAutManOld = llaveAutManOldP;
    }

    public String getLlaveAutMan() {
        return llaveAutMan;
    }

    public void setLlaveAutMan(String llaveAutManP) {
        this.llaveAutMan = llaveAutManP;
    }

    public String getLlaveEjecManOld() {
        return llaveEjecManOld;
    }

    public void setLlaveEjecManOld(String llaveEjecManOldP) {
        this.llaveEjecManOld = llaveEjecManOldP;
    }

    public String getLlaveEjecMan() {
        return llaveEjecMan;
    }

    public void setLlaveEjecMan(String llaveEjecManP) {
        this.llaveEjecMan = llaveEjecManP;
    }

    public Long getIdBuzon() {
        return idBuzon;
    }

    public void setIdBuzon(Long idBuzonP) {
        this.idBuzon = idBuzonP;
    }

    public Long getIdNewBuzon() {
        return idNewBuzon;
    }

    public void setIdNewBuzon(Long idNewBuzonP) {
        this.idNewBuzon = idNewBuzonP;
    }

    /**
     * Returns the live list of generic PTs, so callers may add to it directly and bypass the null
     * check in addPtGenerico.
     */
    public List getPtGenericos() {
        return ptGenericos;
    }

    public void addPtGenerico(PtGenerico ptGenerico) {
        if(ptGenerico != null)
            ptGenericos.add(ptGenerico);
    }

    /**
     * Casts the element, so the index must be in range and the element must be a PtGenerico.
     */
    public PtGenerico getPtGenerico(int i) {
        return (PtGenerico)ptGenericos.get(i);
    }

    public boolean getModMobile() {
        return modMobile;
    }

    public void setModMobile(boolean modMobile) {
        this.modMobile = modMobile;
    }

    /**
     * Per generic PT, the same kind of key and mailbox data as the outer class: generic mailbox,
     * current and old key, a manual key, the PT's mailbox and a new mailbox.
     */
    public class PtGenerico {
        private Long idPtGen = null;
        private Long idBuzonGen = null;
        private Long idLlaveGen = null;
        private Long idLlaveGenOld = null;
        private String llaveGenMan = null;
        private Long idBuzonPt = null;
        private Long idNewBuzon = null;

        public PtGenerico() {};

        public PtGenerico(Long idPtGenP, Long idBuzonGenP, Long idLlaveGenP, Long idLlaveGenOldP, String llaveGenManP, Long idBuzonPtP, Long idNewBuzonP) {
            this.idPtGen = idPtGenP;
            this.idBuzonGen = idBuzonGenP;
            this.idLlaveGen = idLlaveGenP;
            this.idLlaveGenOld = idLlaveGenOldP;
            this.llaveGenMan = llaveGenManP;
            this.idBuzonPt = idBuzonPtP;
            this.idNewBuzon = idNewBuzonP;
        }

        public Long getIdPtGen() {
            return idPtGen;
        }
        public void setIdPtGen(Long idPtGenP) {
            this.idPtGen = idPtGenP;
        }
        public Long getIdBuzonGen() {
            return idBuzonGen;
        }
        public void setIdBuzonGen(Long idBuzonGenP) {
            this.idBuzonGen = idBuzonGenP;
        }
        public Long getIdLlaveGen() {
            return idLlaveGen;
        }
        public void setIdLlaveGen(Long idLlaveGenP) {
            this.idLlaveGen = idLlaveGenP;
        }
        public Long getIdLlaveGenOld() {
            return idLlaveGenOld;
        }
        public void setIdLlaveGenOld(Long idLlaveGenOldP) {
            this.idLlaveGenOld = idLlaveGenOldP;
        }
        public String getLlaveGenMan() {
            return llaveGenMan;
        }
        public void setLlaveGenMan(String llaveGenManP) {
            this.llaveGenMan = llaveGenManP;
        }
        public Long getIdBuzonPt() {
            return idBuzonPt;
        }
        public void setIdBuzonPt(Long idBuzonPtP) {
            this.idBuzonPt = idBuzonPtP;
        }
        public Long getIdNewBuzon() {
            return idNewBuzon;
        }
        public void setIdNewBuzon(Long idNewBuzonP) {
            this.idNewBuzon = idNewBuzonP;
        }
    }
}
