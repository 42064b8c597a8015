/*
 * Defines a request for one indisp configuration record and a nested list of common-parameter
 * entries. The record holds a Long id, company and agent codes, a server directory, an IP, a
 * connection user and a password as strings, and a Long optimistic lock. The outer structure
 * registers its eight fields first and then one CenOpeListComunParametros definition, keeping the
 * start index of each block. Getters read by offset from those indexes, and the list is read only
 * at instance 0. Its CenOpeComunParametros entries carry an id, three descriptions and a lock.
 * Long getters unbox to a primitive long, while String getters return the value as read.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeIngeConfIndispRequest extends isf.servlets.Request,
		isf.servlets.IValidable {
	CenOpeListComunParametros getCenOpeListComunParametros()
			throws isf.servlets.InvalidRequest;

	long getIdConfIndisp() throws isf.servlets.InvalidRequest;

	String getIdEmpresa() throws isf.servlets.InvalidRequest;

	String getCodAgente() throws isf.servlets.InvalidRequest;

	String getDirectorioServidor() throws isf.servlets.InvalidRequest;

	String getIpServidor() throws isf.servlets.InvalidRequest;

	String getUsuarioConexion() throws isf.servlets.InvalidRequest;

	String getPasswordConexion() throws isf.servlets.InvalidRequest;

	long getOptimistLock() throws isf.servlets.InvalidRequest;

	public static class __CenOpeIngeConfIndisp__ extends
			isf.servlets.ExchangeStructure {
		/**
		 * Start of the eight simple fields; offsets 0 to 7 follow the array built in the
		 * constructor.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Start of the complex definitions, of which there is one: the parameter list at offset 0.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeIngeConfIndisp__(String strName, boolean bRepeatable,
				boolean bMandatory) {
			// The flags reach ExchangeStructure as mandatory first and repeatable second, the
			// reverse of this constructor's parameter order. The no-argument constructor passes
			// false for both.
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeVariable simpleDefinitions[] = {
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_Long(
							"id_conf_indisp", "", true),
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_String(
							"id_empresa", "", true),
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_String(
							"cod_agente", "(man)(String>", true),
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_String(
							"directorio_servidor", "", true),
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_String(
							"ip_servidor", "", true),
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_String(
							"usuario_conexion", "", true),
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_String(
							"password_conexion", "", true),
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_Long(
							"optimist_lock", "", true)
			};
			// Simple definitions are appended before the complex one, and the index each append
			// returns is stored as the start of its block.
			this.nInitialSimpleDefinition = this
					.appendSimpleDefinitions(simpleDefinitions);
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				(isf.servlets.ExchangeStructure) new CenOpeListComunParametros()
			};
			this.nInitialComplexDefinition = this
					.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeIngeConfIndisp__() {
			this("CenOpeIngeConfIndisp", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * Returns only the first list instance; the parameter entries are then read through
		 * CenOpeListComunParametros.
		 */
		public CenOpeListComunParametros getCenOpeListComunParametros()
				throws isf.servlets.InvalidRequest {
			return (CenOpeListComunParametros)super
					.readFinalStructureForRead(
							this.nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * Unlike the String getters, this passes true and unboxes with longValue(). If
		 * readFieldValue returned null, the call would throw NullPointerException instead of
		 * returning.
		 */
		public long getIdConfIndisp() throws isf.servlets.InvalidRequest {
			return ((Long) this
					.readFieldValue(
							this.simpleDefinitions[this.nInitialSimpleDefinition
									+ 0], true)).longValue();
		}

		public String getIdEmpresa() throws isf.servlets.InvalidRequest {
			return (String) this
					.readFieldValue(
							this.simpleDefinitions[this.nInitialSimpleDefinition
									+ 1], false);
		}

		public String getCodAgente() throws isf.servlets.InvalidRequest {
			return (String) this
					.readFieldValue(
							this.simpleDefinitions[this.nInitialSimpleDefinition
									+ 2], false);
		}

		public String getDirectorioServidor()
				throws isf.servlets.InvalidRequest {
			return (String) this
					.readFieldValue(
							this.simpleDefinitions[this.nInitialSimpleDefinition
									+ 3], false);
		}

		public String getIpServidor() throws isf.servlets.InvalidRequest {
			return (String) this
					.readFieldValue(
							this.simpleDefinitions[this.nInitialSimpleDefinition
									+ 4], false);
		}

		public String getUsuarioConexion() throws isf.servlets.InvalidRequest {
			return (String) this
					.readFieldValue(
							this.simpleDefinitions[this.nInitialSimpleDefinition
									+ 5], false);
		}

		/**
		 * Returns the password as a plain String, in the same way as the other string fields.
		 */
		public String getPasswordConexion() throws isf.servlets.InvalidRequest {
			return (String) this
					.readFieldValue(
							this.simpleDefinitions[this.nInitialSimpleDefinition
									+ 6], false);
		}

		/**
		 * Offset 7 is the last entry of the simple-definition array; it is unboxed the same way as
		 * in getIdConfIndisp.
		 */
		public long getOptimistLock() throws isf.servlets.InvalidRequest {
			return ((Long) this
					.readFieldValue(
							this.simpleDefinitions[this.nInitialSimpleDefinition
									+ 7], true)).longValue();
		}
	}

	public static class CenOpeListComunParametros extends
			isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;

		protected CenOpeListComunParametros(String strName,
				boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				(isf.servlets.ExchangeStructure) new CenOpeComunParametros()
			};
			this.nInitialComplexDefinition = this
					.appendComplexDefinitions(complexDefinitions);
		}

		public CenOpeListComunParametros() {
			this("CenOpeListComunParametros", true, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * This count and getCenOpeComunParametros both go through the definition at offset 0, the
		 * only one registered in the constructor.
		 */
		public int getCenOpeComunParametrosCount()
				throws isf.servlets.InvalidRequest {
			return super
					.readFinalStructureForRead(
							this.nInitialComplexDefinition + 0)
					.readInstanceCount();
		}

		public CenOpeComunParametros getCenOpeComunParametros(int iPos)
				throws isf.servlets.InvalidRequest {
			return (CenOpeComunParametros)super
					.readFinalStructureForRead(
							this.nInitialComplexDefinition + 0).readInstance(
							iPos);
		}

		public static class CenOpeComunParametros extends
				isf.servlets.ExchangeStructure {
			/**
			 * Start index of this entry's fields. Unlike the outer classes, it uses appendFields
			 * and the fields array rather than simpleDefinitions.
			 */
			private int nInitialField;

			protected CenOpeComunParametros(String strName,
					boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeVariable fields[] = {
						(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_Long(
								"id_comun_parametros", "", true),
						(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_String(
								"des_parametro1", "", true),
						(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_String(
								"des_parametro2", "", true),
						(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_String(
								"des_parametro3", "", true),
						(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_Long(
								"optimist_lock", "", true)
				};
				// Offsets 0 to 4 follow this order: the id, the three descriptions, then the lock.
				this.nInitialField = this.appendFields(fields);
			}

			public CenOpeComunParametros() {
				// Repeatable and mandatory, like Indisp in the validate-indisp result.
				this("CenOpeComunParametros", true, true);
				this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(
						this));
			}

			public long getIdComunParametros() throws isf.servlets.InvalidRequest {
				return ((Long) this.readFieldValue(this.fields[this.nInitialField + 0],
						true)).longValue();
			}

			public String getDesParametro1() throws isf.servlets.InvalidRequest {
				return (String) this.readFieldValue(this.fields[this.nInitialField + 1],
						false);
			}

			public String getDesParametro2() throws isf.servlets.InvalidRequest {
				return (String) this.readFieldValue(this.fields[this.nInitialField + 2],
						false);
			}

			public String getDesParametro3() throws isf.servlets.InvalidRequest {
				return (String) this.readFieldValue(this.fields[this.nInitialField + 3],
						false);
			}

			/**
			 * Offset 4 reads optimist_lock. It is unboxed like getIdComunParametros, so both
			 * getters depend on the value not being null.
			 */
			public long getOptimistLock() throws isf.servlets.InvalidRequest {
				return ((Long) this.readFieldValue(this.fields[this.nInitialField + 4],
						true)).longValue();
			}
		}
	}
}
