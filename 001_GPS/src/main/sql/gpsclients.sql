-- The GPS clients: each caller's id and the hash that the GPS SOAP service knows its unit by.
CREATE TABLE IF NOT EXISTS gpsclients (
    id integer PRIMARY KEY,
    hash varchar(64) NOT NULL
);
